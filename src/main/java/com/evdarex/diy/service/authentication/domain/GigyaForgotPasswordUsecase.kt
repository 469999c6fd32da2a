/*
 * Sends a password-reset request for an email through the Gigya SDK and reports the outcome as a
 * Success or Failure result.
 */
package com.evdarex.diy.service.authentication.domain

import com.evdarex.diy.service.authentication.data.GigyaProvider
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import repository.result.results

class GigyaForgotPasswordUsecase @Inject internal constructor(private val gigyaService: GigyaProvider) :
    AuthConfigMarker {

    override suspend operator fun invoke(email: String): results {
        return try {
            forgotPassword(email = email)
            repository.result.Success(Unit)
        } catch (e: AuthenticationException) {
            repository.result.Failure(e)
        }
    }

    private suspend fun forgotPassword(email: String) {
        // Bridges the callback-based SDK call to a suspend function; it suspends until
        // ForgotPasswordCallback resumes cont.
        return suspendCoroutine { cont: Continuation<Unit> ->
            gigyaService.getGigya().forgotPassword(email, ForgotPasswordCallback(cont))
        }
    }
}
