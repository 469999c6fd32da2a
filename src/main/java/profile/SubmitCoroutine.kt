package profile

import androidx.lifecycle.viewModelScope
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AccountLocked
import com.evdarex.diy.service.authentication.domain.AuthNetworkError
import com.evdarex.diy.service.authentication.domain.AuthenticationFailed
import com.evdarex.diy.service.authentication.domain.InvalidCredentials
import errors.genericErrorDialog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.AccountAction
import loading.ProfileEvent
import result.Result

/**
 * A clickCallback of 0 submits the link. Any other value clears the session and navigates up.
 */
class SubmitCoroutine(
    private val clickCallback: Int,
    private val callbackClickFunction: LinkProfileViewModel
) {
    fun start() {
        when (clickCallback) {
            0 -> {
                // Submit the link
                callbackClickFunction.viewModelScope.launch {
                    // Progress is set to Load before linking and reset after either result is
                    // handled.
                    callbackClickFunction.progressState.setState(AccountAction.Load)
                    // Link the account using the entered password
                    val either =
                        (callbackClickFunction.uiState.value as ProviderLinkState).passwordInput.text.let {
                            callbackClickFunction.linkService.resolveWith(
                                password = it
                            )
                        }
                    when (either) {
                        is Result.Failure -> {
                            // An inline field error is shown only for the site provider with a
                            // non-network failure. Network errors and all other providers go to a
                            // dialog.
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
                                    // State is re-read here so the copy starts from the latest
                                    // input. If the message is null, the field is still flagged as
                                    // an error, with no text.
                                    val inputModel = (callbackClickFunction.uiState.value as ProviderLinkState)
                                        .passwordInput.copy(
                                            exception = true,
                                            message = errorMessage,
                                            trailingIcon = {}
                                        )
                                    // Update the error
                                    callbackClickFunction.uiState.update {
                                        (it as ProviderLinkState).copy(
                                            passwordInput = inputModel
                                        )
                                    }
                                    // Show an error dialog if the error failed to show as a message
                                    if (errorMessage == null) {
                                        callbackClickFunction.dialogState.update {
                                            genericErrorDialog.copy(
                                                onDismiss = { callbackClickFunction.dismiss() }
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // If mapAuthError returns null, dialogState becomes null and
                                    // any open dialog is closed.
                                    val errorDialog = throwable.mapAuthError()
                                    callbackClickFunction.dialogState.update { dialogData ->
                                        errorDialog?.copy(
                                            onDismiss = { callbackClickFunction.dismiss() }
                                        )
                                    }
                                }
                            }
                        }
                        is Result.Success -> {
                            // Linking succeeded
                            callbackClickFunction.viewModelScope.launch {
                                // This runs in its own coroutine, so the progress reset below does
                                // not wait for the auth event to be sent.
                                callbackClickFunction.authEventCoordinator.sendAuthEvent(either.value)
                            }
                        }
                    }
                    callbackClickFunction.progressState.setState(ProfileEvent.Initial)
                }
            }
            else -> {
                callbackClickFunction.viewModelScope.launch {
                    // The session is cleared before navigating up, inside the same coroutine.
                    callbackClickFunction.sessionManager.clearSession()
                    callbackClickFunction.navigation.navigateUp()
                }
            }
        }
    }

}
