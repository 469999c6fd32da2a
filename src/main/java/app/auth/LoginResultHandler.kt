/*
 * Runs the steps that follow a sign-in in a fixed order: a snackbar step on the IO dispatcher, a
 * saved-colour sync whose failure is only logged, scheduling of a later sync, then an auth event
 * and an analytics result chosen by the sign-in mode.
 */
package app.auth

import app.account3.WelcomeMessageBuilder
import app.airship.ListenerWrapper
import app.result.ResultData
import app.colors.sync.ColorSyncScheduler
import app.credentials.ColorRepository
import app.events.EventRegistry
import app.favorites.SavedColorRepositoryImpl
import app.scene.SyncSamplesLambda
import lu.AuthAnalytics as SyncRequest
import auth.AuthEventCoroutine
import auth.AuthManager
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.result.Failure
import repository.result.Success

class LoginResultHandler(private val loginController: SyncRequest, private val loginRepository: WelcomeMessageBuilder, private val apiService: ColorRepository, private val sessionManager: ColorSyncScheduler, private val analytics: ListenerWrapper) {
    /** Runs the post-login work and reports the sign-in or registration with the used login method (defaults to "email"). */
    suspend fun handleLoginResult(user: AuthenticatedUser, signInMode: SignInMode, loginMethod: String) {
        // Read once before any suspending work, so either sign-in branch reports to the same
        // listener.
        val listener = analytics.listener
        withContext(Dispatchers.IO) { SyncSamplesLambda(null, null).loginSnackbar(loginRepository, user) }
        // A Failure does not stop the flow; the sync scheduling and reporting below still run.
        when (val result = (apiService as SavedColorRepositoryImpl).syncSavedColors()) {
            is Success -> {
            }

            is Failure -> {
                EventRegistry.tag("HandleSuccessfulLogin")
                EventRegistry.error(result.throwable)
            }
        }
        sessionManager.scheduleSync()
        // Only the empty string is replaced, so "google" stays "google" and " " passes through
        // unchanged.
        val method = loginMethod.takeIf { it.isNotEmpty() } ?: "email"
        val authManager = loginController as AuthManager
        when (signInMode) {
            // The event runs in the manager's scope, so this method returns without waiting for
            // it; registration passes 1 and a returning sign-in passes 0.
            SignInMode.REGISTRATION -> { authManager.scope.launch { AuthEventCoroutine(authManager, method, 1)() }; listener.onResult(ResultData("registered_account")) }
            SignInMode.RETURNING -> { authManager.scope.launch { AuthEventCoroutine(authManager, method, 0)() }; listener.onResult(ResultData("sign_in")) }
        }
    }
}
