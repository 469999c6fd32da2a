/*
 * Changes the account's login email in two steps. updateEmail stores the address and requests a
 * one-time code, keeping the verification token the response returns. verifyCode submits that
 * token with the user's code and then re-syncs the profile. Email and token are held in state on
 * the instance, so verifyCode relies on an earlier updateEmail on the same object. Every exception
 * is returned as a Failure, with Gigya errors mapped first.
 */
package com.evdarex.diy.service.authentication.domain

import androidx.compose.runtime.mutableStateOf
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.data.GigyaProvider
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ChangeGigyaEmail(
    private val api: GigyaProvider,
    private val userRepository: UserProfileRepository,
    private val userUpdater: AuthResultMarker2,
) : AuthEvent2 {
    /**
     * Set only by sendVerificationCode, and becomes an empty string when the response has no
     * vToken.
     */
    private val verificationToken = mutableStateOf("")
    private val email = mutableStateOf("")

    override suspend fun updateEmail(newEmail: String): Outcome<Unit> = try {
        // An empty argument keeps the previously stored address, so a resend with "" goes to the
        // last email again.
        email.value = newEmail.ifEmpty { email.value }
        sendVerificationCode()
        Success(Unit)
    } catch (e: EmailUnavailableException) {
        Failure(e)
    } catch (e: GigyaException) {
        Failure(toDomainException(e))
    } catch (e: Exception) {
        Failure(e)
    }

    /**
     * If fetchAndUpdateUser fails, Failure is returned even though submitOtpCode has already
     * succeeded.
     */
    override suspend fun verifyCode(code: String): Outcome<Unit> = try {
        submitOtpCode(code)
        fetchAndUpdateUser()
        Success(Unit)
    } catch (e: GigyaException) {
        Failure(toDomainException(e))
    } catch (e: Exception) {
        Failure(e)
    }

    suspend fun sendVerificationCode() {
        val params = mutableMapOf("email" to email.value)
        val response = api.sendRequest("accounts.otp.sendCode", params)
        verificationToken.value = response.asMap().getOrDefault("vToken", "").toString()
    }

    private suspend fun submitOtpCode(code: String) {
        val params = mutableMapOf("vToken" to verificationToken.value, "code" to code)
        api.sendRequest("accounts.otp.update", params)
    }

    suspend fun fetchAndUpdateUser() {
        la0.d_2.a.m("FetchingUserDetails")
        la0.d_2.a.h("ChangeGigyaEmail.updateUser")
        val user = userRepository.fetchAccountProfile()
        // The fetched profile still holds the old email, so the stored new one is copied in for
        // the sync, while user.email is kept for the removal below.
        userUpdater.syncAccountDetails(user.copy(email = email.value))
        // The previous login email is detached from the account
        removeOldEmail(user.uid, user.email)
    }

    private suspend fun removeOldEmail(uid: String, removeLoginEmails: String) {
        try {
            val params =
                mutableMapOf(
                    "UID" to uid,
                    "removeLoginEmails" to removeLoginEmails,
                )
            // Turns the setAccount callback into a suspension point; onError resumes with a
            // GigyaException carrying the error code, which the catch below logs without
            // rethrowing, so a failed removal never makes verifyCode fail.
            suspendCoroutine { cont ->
                api.getGigya().setAccount(
                    params,
                    object : GigyaLoginCallback<GigyaAccount>() {
                        override fun onSuccess(obj: GigyaAccount?) {
                            cont.resume(Unit)
                        }

                        override fun onError(error: GigyaError?) {
                            cont.resumeWithException(GigyaException(error?.errorCode?.toString()))
                        }
                    },
                )
            }
        } catch (e: GigyaException) {
            la0.d_2.a.m("javaClass")
            la0.d_2.a.c(e)
        }
    }

    companion object {
        // Maps Gigya error codes to domain errors
        private fun toDomainException(e: GigyaException): Exception = when (e.errorCode) {
            "403120", "400125" -> TemporarilyLockedOut()
            "400006" -> InvalidVerificationCode()
            else -> e
        }
    }
}
