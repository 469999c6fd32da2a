package app.completeprofile

import app.auth.SignInMode
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import kotlin.coroutines.Continuation
import com.bumptech.glide.mapAuthError
import kotlinx.coroutines.CoroutineScope

/**
 * The verify-email step's coroutines, by [mode]: 0 when the screen resumes (a verified email
 * finishes the sign-up and leaves the sign-in graph), 1 sends the verification email (a refusal
 * shows its error), any other signs out and goes home.
 */
class VerifyEmailResumeCoroutine(
    private val viewModel: VerifyEmailViewModel,
    continuation: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val status = viewModel.userRepository.getUserStatus()
                if (status is InvalidSessionError2) {
                    val provider = (viewModel.uiState.value as VerifyEmailState).socialProvider.orEmpty()
                    viewModel.navigator.handleLoginResult(status.payload, SignInMode.REGISTRATION, provider.ifEmpty { "email" })
                    viewModel.accountRepository.popBackStackIds(listOf(R.id.loginEntryNavGraph))
                }
            }
            // A verification email the service does not send shows its error; the step's resend link stays.
            1 -> try {
                viewModel.authSessionStore()
            } catch (e: GigyaException) {
                viewModel.dialogState.value = e.mapAuthError()
            }
            else -> {
                viewModel.accountSession()
                viewModel.accountRepository.navigateHome()
            }
        }
    }
}
