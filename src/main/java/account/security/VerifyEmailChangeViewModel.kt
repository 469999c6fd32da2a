package account.security

import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color2.DialogData
import app.completeprofile.ReferenceDispatcher
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthEvent2
import app.nav.deeplink.DeepLinkNavigator
import app.ui.selection.MultiStateHolder
import app.ui.util3.ApiEnvironment
import resources.ResourceProvider
import com.bumptech.glide.mapAuthError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success
import security.LoginSnackbarContinuation

/**
 * The view model of the step that verifies a changed email by its code, handed what
 * app.account3.AuthViewModelFactories kind 1 builds it with (the email change service among them);
 * its screen is VerifyEmailChangeFragment (ComposeScreenLambda kind 12).
 */
class VerifyEmailChangeViewModel(
    @Suppress("UNUSED_PARAMETER") progress: ApiEnvironment,
    val emailChange: AuthEvent2,
    @JvmField val navigator: DeepLinkNavigator,
    @JvmField val snackbarHost: MultiStateHolder,
    @Suppress("UNUSED_PARAMETER") tracker: ResourceProvider,
) : ViewModel() {
    /** The code field and the resend link's state. */
    @JvmField val uiState = MutableStateFlow(LoginSnackbarContinuation())

    /** The error dialog, null while none shows. */
    val dialogState = MutableStateFlow<DialogData?>(null)

    /** True while the code is being checked. */
    val isLoading = MutableStateFlow(false)

    /** The error state's button text. */
    val errorCtaId = R.string.try_again

    /** The code field's new text: only digits are taken, cut to six (ReferenceDispatcher case 15). */
    fun validateCode(text: String) {
        ReferenceDispatcher(1, this, VerifyEmailChangeViewModel::class.java, "validateCode", "validateCode(Ljava/lang/String;)V", 0, 15).invoke(text)
    }

    fun onInputChanged(text: String) = validateCode(text)

    /**
     * Checks the code with the email change service: a match is the first commit's ChangeEmailStateHandler 2
     * (the account's success snack bar, then back to Login & Security), a refusal its kind 1 (the error dialog).
     */
    fun verify() {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = emailChange.verifyCode(uiState.value.input.text)) {
                is Success<*> -> ChangeEmailStateHandler(this@VerifyEmailChangeViewModel, 2).invoke(Unit)
                is Failure -> ChangeEmailStateHandler(this@VerifyEmailChangeViewModel, 1).invoke(result.throwable)
            }
            isLoading.value = false
        }
    }

    fun submit() = verify()

    /** The resend countdown ended: the link is offered again. */
    fun resetResendLink() = uiState.update { it.copy(resendEnabled = true) }

    /**
     * The resend link was tapped: the service sends a new code to the same address (an empty one keeps it);
     * sent, the link shows as sent and counts down (ChangeEmailStateHandler 0), refused, its error dialog (1).
     */
    fun resendEmail() {
        viewModelScope.launch {
            when (val result = emailChange.updateEmail("")) {
                is Success<*> -> ChangeEmailStateHandler(this@VerifyEmailChangeViewModel, 0).invoke(Unit)
                is Failure -> ChangeEmailStateHandler(this@VerifyEmailChangeViewModel, 1).invoke(result.throwable)
            }
        }
    }

    /** The screen's own snack bar, which the fragment offers once loading ends: the change's confirmation shows on the account's (AccountSnackbar), so it queues none. */
    @Suppress("UNUSED_PARAMETER")
    fun showSnackbar(show: suspend (String) -> SnackbarResult) = Unit

    fun dismissDialog() {
        dialogState.value = null
    }

    companion object {
        /** A refused code or resend (ChangeEmailStateHandler 1): its error dialog. */
        @JvmStatic
        fun onError(viewModel: VerifyEmailChangeViewModel, throwable: Throwable) {
            viewModel.dialogState.value = throwable.mapAuthError()
        }
    }
}
