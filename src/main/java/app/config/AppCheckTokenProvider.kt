/*
 * Fetches an App Check token on demand and holds the latest one in tokenState. currentToken and
 * getToken each run fetchToken first and then read the flow, so each returns the token just
 * fetched, or an empty string after a FirebaseException.
 */
package app.config

import appcheck.AppCheckClient
import appcheck.AppCheckResult
import appcheck.TokenContinuation
import auth.AuthLogger
import com.google.firebase.FirebaseException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

class AppCheckTokenProvider(val appCheck: AppCheckClient, val authLogger: AuthLogger) {
    val tokenState = MutableStateFlow("")

    suspend fun currentToken(): String {
        fetchToken()
        return tokenState.value
    }

    suspend fun fetchToken() {
        try {
            val result =
                suspendCoroutine<AppCheckResult> { continuation ->
                    val task = appCheck.tokenTask.continueWithTask(appCheck.executor, TokenContinuation(appCheck))
                    task.addOnSuccessListener { continuation.resume(it) }
                    task.addOnFailureListener { continuation.resumeWithException(it) }
                }
            tokenState.value = result.token
        } catch (e: FirebaseException) {
            tokenState.value = ""
            Logger.error("AppCheckToken Failed", e.message)
        }
    }

    /** The current token, fetched afresh; empty when App Check failed. */
    suspend fun getToken(): String = currentToken()
}
