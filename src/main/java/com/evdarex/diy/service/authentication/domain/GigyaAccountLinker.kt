package com.evdarex.diy.service.authentication.domain

import kotlinx.coroutines.flow.MutableStateFlow
import repository.result.Outcome

class GigyaAccountLinker(
    private val loginService: GigyaAuthenticator,
    private val userRepository: UserProfileRepository,
) {
    /**
     * Holds the pending link context; it is reset to a fresh EmailSuspendContinuation only after
     * linking and the profile fetch both succeed.
     */
    val state = MutableStateFlow(EmailSuspendContinuation())

    suspend fun resolveWith(password: String): Outcome<AuthState> {
        val current = state.value
        val requestParams =
            mutableMapOf("loginMode" to "link", "regToken" to current.regToken)

        // Linking logs in either with the password or through the external provider
        val authOutcome =
            if (!current.isExternalProvider) {
                // loginID and password go only into password logins; provider logins get just
                // loginMode and regToken.
                requestParams["loginID"] = current.email
                requestParams["password"] = password
                loginService.loginWithPassword(requestParams)
            } else {
                loginService.loginWithProvider(current.callbackProvider, requestParams)
            }

        return when (authOutcome) {
            is Outcome.Success -> {
                la0.d_2.a.m("FetchingUserDetails")
                la0.d_2.a.h("GigyaAccountLinker.resolveWith")
                val account = userRepository.fetchAccountProfile()
                setState(EmailSuspendContinuation())
                Outcome.Success(account)
            }

            is Outcome.Failure -> {
                val err = authOutcome.throwable
                // Needing registration is returned as a success carrying the new token, so callers
                // continue into registration; state is left unchanged on every failure path.
                if (err is AccountRegistrationNeeded) {
                    val newReg = RegistrationPendingResult(err.registrationToken)
                    Outcome.Success(newReg)
                } else {
                    authOutcome
                }
            }
        }
    }

    fun setState(data: EmailSuspendContinuation) {
        state.value = data
    }
}
