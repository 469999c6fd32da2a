package login

import app.color2.DialogData
import com.evdarex.diy.service.authentication.domain.AuthConfigMarker
import com.bumptech.glide.mapAuthError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import repository.result.Failure
import repository.result.Success

/**
 * The password step's forgotten password: the sign-in service sends a reset link to the step's email;
 * once sent, the step shows that it was (its email-sent section), else the error.
 */
class ResetPasswordCoroutine(private val viewModel: PasswordViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val email = (viewModel.formState.value as EmailVerificationState).email
        when (val result = (viewModel.authService as AuthConfigMarker)(email)) {
            is Success<*> -> viewModel.setLoading(true)
            is Failure<*> -> (viewModel.errorState as MutableStateFlow<DialogData?>).value = result.throwable.mapAuthError()
        }
    }
}
