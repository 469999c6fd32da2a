package account.security

import android.content.Context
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
import org.koin.core.context.GlobalContext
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
    @Suppress("UNUSED_PARAMETER") navigator: DeepLinkNavigator,
    @Suppress("UNUSED_PARAMETER") snackbarEvents: MultiStateHolder,
    @Suppress("UNUSED_PARAMETER") tracker: ResourceProvider,
) : ViewModel() {
    /** The code field and the resend link's state. */
    val uiState = MutableStateFlow(LoginSnackbarContinuation())

    /** The error dialog, null while none shows. */
    val dialogState = MutableStateFlow<DialogData?>(null)

    /** True while the code is being checked. */
    val isLoading = MutableStateFlow(false)

    /** The message the screen's snack bar shows next (the changed email's confirmation), null for none. */
    val snackbarMessage = MutableStateFlow<Int?>(null)

    /** The error state's button text. */
    val errorCtaId = R.string.try_again

    /** The code field's new text: only digits are taken, cut to six (ReferenceDispatcher case 15). */
    fun validateCode(text: String) {
        ReferenceDispatcher(1, this, VerifyEmailChangeViewModel::class.java, "validateCode", "validateCode(Ljava/lang/String;)V", 0, 15).invoke(text)
    }

    fun onInputChanged(text: String) = validateCode(text)

    /** Checks the code with the email change service: a match queues the confirmation, a refusal shows its error dialog. */
    fun verify() {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = emailChange.verifyCode(uiState.value.input.text)) {
                is Success<*> -> snackbarMessage.value = R.string.successful_email_change_message
                is Failure -> dialogState.value = result.throwable.mapAuthError()
            }
            isLoading.value = false
        }
    }

    fun submit() = verify()

    /** The resend countdown ended: the link is offered again. */
    fun resetResendLink() = uiState.update { it.copy(resendEnabled = true) }

    /** The resend link was tapped: it shows as sent and counts down. */
    fun resendEmail() = uiState.update { it.copy(resendEnabled = false) }

    /** Shows the queued message with [show] (the screen's snack bar), once. */
    fun showSnackbar(show: suspend (String) -> SnackbarResult) {
        val message = snackbarMessage.value ?: return
        snackbarMessage.value = null
        val text = GlobalContext.get().get<Context>().getString(message)
        viewModelScope.launch { show(text) }
    }

    fun dismissDialog() {
        dialogState.value = null
    }
}
