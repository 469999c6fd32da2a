/*
 * Completes linking of a pending login to an existing account by logging in with loginMode "link"
 * and the stored registration token, either with a password or through an external provider.
 * resolveWith reads the context from the public state, so callers fill it through setState before
 * resolving.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.coroutines.flow.MutableStateFlow
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class GigyaAccountLinker(
    private val loginService: GigyaAuthenticator,
    private val userRepository: UserProfileRepository,
) {
    /**
     * Holds the pending link context; it is reset to a fresh AccountLinkingData only after
     * linking and the profile fetch both succeed.
     */
    val state = MutableStateFlow(AccountLinkingData())

    suspend fun resolveWith(password: String): Outcome<out Any?> {
        val current = state.value
        val requestParams =
            linkedMapOf<String?, Any?>("loginMode" to "link", "regToken" to current.regToken)

        // Linking logs in either with the password or through the external provider
        val authOutcome =
            if (!current.isExternalProvider) {
                // The password path identifies the account by the email held in the link context.
                requestParams["loginID"] = current.email
                requestParams["password"] = password
                loginService.loginWithParams(requestParams)
            } else {
                loginService.loginWithProvider(current.provider, requestParams)
            }

        return when (authOutcome) {
            is Success -> {
                la0.d_2.a.m("FetchingUserDetails")
                la0.d_2.a.h("GigyaAccountLinker.resolveWith")
                val account = userRepository.getUserStatus()
                setState(AccountLinkingData())
                Success(account)
            }

            is Failure -> {
                val err = authOutcome.throwable
                // A registration-required error becomes a Success that carries a
                // RegistrationPendingResult with the new token, so callers must check the value's
                // type; other failures pass through unchanged, and state keeps its old value in
                // both cases.
                if (err is AccountRegistrationNeeded) {
                    val newReg = RegistrationPendingResult(err.registrationToken)
                    Success(newReg)
                } else {
                    authOutcome
                }
            }
        }
    }

    fun setState(data: AccountLinkingData) {
        state.value = data
    }
}
