/*
 * A suspend function object that the login view model launches, and that runs either the sign-in
 * or the follow-up step, depending on kind. Sign-in sets the status to Idle, stores email as the
 * form's provider and authenticates with it. On success it stores the AuthState in loginStatus and
 * launches the follow-up. On failure it puts the mapped error into errorState and resets the
 * status to Initial. The follow-up reads loginStatus: a linking requirement passes its data to the
 * credential store, and an invalid session goes to analytics. It then launches LogoutCoroutine
 * case 2 in the view model scope.
 */
package login

import app.images.ActionDispatcher
import androidx.lifecycle.viewModelScope
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.LinkingRequiredError
import com.bumptech.glide.mapAuthError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success
import app.ui.util3.Idle
import app.ui.util3.Initial
import app.colordetail.CoroutineTask as LogoutCoroutine
import app.auth.SignInMode

class LoginFlowCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Defaults to 1, so the two-argument constructor always runs the sign-in.
     */
    private var kind = 1

    /**
     * The form LoginViewModel.loginWithSocial (ReferenceDispatcher case 4) launches: [kind] 1 is the
     * sign-in, any other the follow-up after it.
     */
    constructor(viewModel: LoginViewModel, email: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(viewModel, email) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = if (kind == 1) runSignIn() else runLinking()

    suspend fun runLinking() {
        when (val result = viewModel.loginStatus.value) {
            is LinkingRequiredError ->
                viewModel.apply {
                    loginRepository.setStatus(Initial)
                    credentialStore.setState(result.linkingData)
                }

            is InvalidSessionError2 ->
                viewModel.analytics.handleLoginResult(result.payload, SignInMode.RETURNING, email)

            else -> viewModel.loginRepository.setStatus(Initial)
        }
        viewModel.viewModelScope.launch(block = LogoutCoroutine(viewModel, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun runSignIn() {
        viewModel.loginRepository.setStatus(Idle)
        viewModel.formState.update {
            it.copy(provider = email)
        }
        when (
            val result =
                viewModel.authDomain.authenticateWithSession(email)
        ) {
            is Success<*> -> {
                viewModel.loginStatus.value = result.value as AuthState
                viewModel.viewModelScope.launch {
                    runLinking()
                }
            }

            is Failure -> {
                viewModel.errorState.update {
                    // When mapAuthError gives null, errorState becomes null. Otherwise the mapped
                    // error gets ActionDispatcher case 6 as its positive action and an empty
                    // negative action.
                    result.throwable.mapAuthError()?.copy(
                        posAction = ActionDispatcher(6, viewModel) as () -> Unit,
                        negAction = {}
                    )
                }
                viewModel.loginRepository.setStatus(Initial)
            }
        }
    }
}
