/*
 * Wraps Gigya login calls as suspend functions that return an Outcome. Each login suspends the
 * coroutine and passes the continuation to a callback from QaToastReporter. An
 * AuthenticationException raised while suspended becomes a Failure instead of propagating.
 * Password and provider logins first end any current Gigya session. Provider login also sets a
 * session expiration, and for provider names starting with "google" it signs out of the Google
 * client after failure, cancellation or a network error.
 */
package com.evdarex.diy.service.authentication.domain

import signin.SignInHelper as AuthSource
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import repository.result.Failure
import repository.result.Outcome
import kotlin.coroutines.suspendCoroutine

class GigyaAuthenticator(
    val dataSource: GigyaProvider,
    private val sessionRepository: AuthSource,
    private val callbackProvider: QaToastReporter
) {
    /**
     * Computed on first access and reused afterwards, while the isLoggedIn checks below call
     * getGigya() directly each time.
     */
    val gigya: Lazy<Gigya<SWAccount>> = lazy {
        dataSource.getGigya()
    }

    /** The email that sign-in looked up last (the provider's). */
    val loginId: String get() = dataSource.loginId

    suspend fun loginWithPassword(loginIdentifier: String, password: String): Outcome<Unit> {
        return try {
            if (dataSource.getGigya().isLoggedIn()) {
                // Logging out first means the new credentials replace any session that is already
                // open.
                gigya.value.logout()
            }
            /**
             * Gigya login with email and password
             */
            suspendCoroutine { continuation ->
                gigya.value.login(loginIdentifier, password, callbackProvider.get(continuation))
            }

        } catch (var8: AuthenticationException) {
            Failure(var8)
        }
    }

    /**
     * Unlike the other two logins, this one does not log out first and passes the caller's params
     * through unchanged.
     */
    suspend fun loginWithParams(params: LinkedHashMap<String?, Any?>): Outcome<Unit> =
        try {
            suspendCoroutine { continuation ->
                gigya.value.login(params, callbackProvider.get(continuation))
            }
        } catch (e: AuthenticationException) {
            Failure(e)
        }

    suspend fun loginWithProvider(provider: String, params: LinkedHashMap<String?, Any?>): Outcome<Unit> {
        val context = sessionRepository.context
        return try {
            if (dataSource.getGigya().isLoggedIn()) {
                gigya.value.logout()
            }
            suspendCoroutine { continuation ->
                params["sessionExpiration"] = 1800L
                gigya.value.login(provider, params, callbackProvider.get(continuation))
            }
        } catch (fail: AuthenticationFailed) {
            // The match is case-sensitive, so "google" or "googleplus" trigger the Google sign-out
            // but "Google" does not.
            if (provider.startsWith("google", ignoreCase = false)) {
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .signOut()
            }
            Failure(
                fail
            )
        } catch (cancelled: AuthenticationCancelled) {
            if (provider.startsWith("google", ignoreCase = false)) {
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .signOut()
            }
            Failure(cancelled)
        } catch (networkError: AuthNetworkError) {
            if (provider.startsWith("google", ignoreCase = false)) {
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .signOut()
            }
            Failure(
                networkError
            )
        } catch (var10: AuthenticationException) {
            // Any other AuthenticationException ends here without signing out of Google.
            Failure(var10)
        }
    }
}
