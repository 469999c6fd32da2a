package login

import androidx.lifecycle.viewModelScope
import app.ui.util3.Idle
import app.ui.util3.Initial
import com.evdarex.diy.service.authentication.domain.AuthState
import com.bumptech.glide.mapAuthError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success

/**
 * The social buttons' sign-in with [provider], as LoginFlowCoroutine.runSignIn does it (that file stays
 * out: its error dialog's retry needs app.images.ActionDispatcher): the provider on the form, the
 * session's sign-in, its status on success, its error dialog (without the retry) on a refusal.
 */
fun LoginViewModel.loginWithSocial(provider: String) {
    viewModelScope.launch {
        loginRepository.setState(Idle)
        formState.update { it.copy(provider = provider) }
        when (val result = authDomain.authenticateWithSession(provider)) {
            is Success<*> -> loginStatus.value = result.value as AuthState
            is Failure -> errorState.update { result.throwable.mapAuthError() }
        }
        loginRepository.setState(Initial)
    }
}
