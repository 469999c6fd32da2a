/*
 * Changes the signed-in user's password through Gigya's setAccount call. It reads the user status
 * from the profile repository and takes the UID from its payload. An empty UID fails with
 * UnauthenticatedUserException before any Gigya call. Otherwise it sends the UID with both
 * passwords and suspends until PasswordChangeCallback resumes it.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.GigyaProvider
import logging.eventBus
import repository.result.Failure
import repository.result.Outcome
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChangeGigyaPassword(
    private val dataSource: GigyaProvider,
    private val userDetailsApi: UserProfileRepository,
    val errorHandler: AuthErrorReporter
) : ChangePassword {
    override suspend operator fun invoke(currentPassword: String, newPassword: String): Outcome<Unit> {
        eventBus.info("FetchingUserDetails")
        eventBus.debug("ChangeGigyaPassword.invoke")
        val authState = userDetailsApi.getUserStatus()
        // ifEmpty maps an empty UID to null, so "" takes the same early-return path as a missing
        // user.
        val uid = authState.payload.uid.ifEmpty { null }
            ?: return Failure(UnauthenticatedUserException(null))
        // These keys are the parameter names that setAccount receives.
        val paramsSet = mapOf("UID" to uid, "password" to currentPassword, "newPassword" to newPassword)
        // Turns the setAccount callback into this suspend call; it resumes once, with either
        // Success or the mapped Gigya error.
        return suspendCoroutine { continuation ->
            dataSource.getGigya().setAccount(paramsSet, PasswordChangeCallback(continuation, this))
        }
    }
}
