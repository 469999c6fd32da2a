package login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The social buttons' sign-in with [provider]: runs LoginFlowCoroutine's sign-in on it, as the first
 * commit's compiled reference (app/completeprofile/ReferenceDispatcher.kt case 4) does.
 */
fun LoginViewModel.loginWithSocial(provider: String) {
    viewModelScope.launch { LoginFlowCoroutine(this@loginWithSocial, provider).runSignIn() }
}
