/*
 * Runs one of two actions on a LinkProfileViewModel, chosen by clickCallback, and can also be
 * called as a suspending function of a CoroutineScope. Code 0 marks the validator Idle and sends
 * the password typed into the ProviderLinkState to accountRepository.resolveWith. A failure
 * becomes either an error footer on the password field or an error dialog in errorState. An
 * InvalidSessionError2 success records the login and navigates home. The validator is then marked
 * Initial. Any other code calls linkService and then navigates up.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AccountLocked
import com.evdarex.diy.service.authentication.domain.AuthNetworkError
import com.evdarex.diy.service.authentication.domain.AuthenticationFailed
import com.evdarex.diy.service.authentication.domain.InvalidCredentials
import app.auth.SignInMode
import app.color2.DialogData
import app.ui.util3.Idle
import app.ui.util3.Initial
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.bumptech.glide.mapAuthError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success
import state.NotificationStyle.genericError as genericErrorDialog

class SubmitCoroutine(
    private val clickCallback: Int,
    private val callbackClickFunction: LinkProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form ActionReference launches: (view model, completion, clickCallback). */
    constructor(viewModel: LinkProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, clickCallback: Int) :
        this(clickCallback, viewModel)

    /**
     * The given scope is ignored. start launches in the view model's own scope and returns
     * immediately, so the caller does not wait for the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = start()

    fun start() {
        when (clickCallback) {
            0 -> {
                // Submit the link
                callbackClickFunction.viewModelScope.launch {
                    callbackClickFunction.validator.setState(Idle)
                    // Link the account using the entered password
                    val either =
                        (callbackClickFunction.uiState.value as ProviderLinkState).passwordInput.text.let {
                            callbackClickFunction.accountRepository.resolveWith(
                                password = it
                            )
                        }
                    when (either) {
                        is Failure -> {
                            // The error goes inline only when isLoading() is true and the error is
                            // not a network error. For example, AccountLocked on the site password
                            // gives the locked footer message. Any error on another provider, or
                            // any AuthNetworkError, goes to the dialog from mapAuthError instead.
                            val throwable = either.throwable
                            // Transform the failure to an error
                            when {
                                (callbackClickFunction.uiState.value as ProviderLinkState).isLoading() && throwable !is AuthNetworkError -> {
                                    // Update the error message on the screen
                                    val errorMessage = when (throwable) {
                                        is AccountLocked -> R.string.account_locked_error_message
                                        is InvalidCredentials,
                                        is AuthenticationFailed -> R.string.failed_login_error_message
                                        else -> null
                                    }
                                    // The field is marked changed and validating, with a
                                    // validation that always fails, so the footer is shown as an
                                    // error.
                                    val inputModel = (callbackClickFunction.uiState.value as ProviderLinkState)
                                        .passwordInput.copy(
                                            isInputChanged = true,
                                            shouldValidate = true,
                                            errorFooter = errorMessage,
                                            inputValidation = { false }
                                        )
                                    // Update the error
                                    (callbackClickFunction.uiState as MutableStateFlow<Any?>).update {
                                        (it as ProviderLinkState).copy(
                                            passwordInput = inputModel
                                        )
                                    }
                                    // Show an error dialog if the error failed to show as a message
                                    if (errorMessage == null) {
                                        (callbackClickFunction.errorState as MutableStateFlow<DialogData?>).update {
                                            // An unmatched error type leaves errorMessage null.
                                            // The field is then marked invalid with no footer
                                            // text, and the generic dialog appears instead.
                                            genericErrorDialog.copy(
                                                posAction = { callbackClickFunction.dismiss() }
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // If mapAuthError returns null, errorState becomes null and no
                                    // dialog is shown.
                                    val errorDialog = throwable.mapAuthError()
                                    (callbackClickFunction.errorState as MutableStateFlow<DialogData?>).update { dialogData ->
                                        errorDialog?.copy(
                                            posAction = { callbackClickFunction.dismiss() }
                                        )
                                    }
                                }
                            }
                        }
                        is Success<*> -> {
                            // Linking succeeded
                            callbackClickFunction.viewModelScope.launch {
                                // This runs in a separately launched coroutine, so the validator
                                // can be set back to Initial before it runs. A success value of
                                // any other type does nothing more.
                                val status = either.value
                                // A linked account that is ready is signed in, and the user goes home.
                                if (status is InvalidSessionError2) {
                                    val state = callbackClickFunction.uiState.value as ProviderLinkState
                                    // The login is recorded as a returning sign-in with the
                                    // provider string from the current state.
                                    callbackClickFunction.analytics.handleLoginResult(status.payload, SignInMode.RETURNING, state.signOnProvider)
                                    callbackClickFunction.navigation.navigateHome()
                                }
                            }
                        }
                    }
                    // Reached after either the failure or the success branch, since neither branch
                    // returns early.
                    callbackClickFunction.validator.setState(Initial)
                }
            }
            else -> {
                callbackClickFunction.viewModelScope.launch {
                    // Navigation up happens only after linkService returns.
                    callbackClickFunction.linkService()
                    callbackClickFunction.navigation.navigateUp()
                }
            }
        }
    }

}
