package account.security

import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import app.color2.DialogData
import app.forminput.CeInputModel
import app.nav.deeplink.DeepLinkNavigator
import errors.mapAuthError
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthEvent2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The change-email form: the new email. */
data class ChangeEmailState(val emailInput: CeInputModel = CeInputModel(R.string.login_email_input_label, keyboardType = KeyboardType.Email))

/**
 * The change-email screen's view model, handed the email change service (the account manager's
 * presentation module registers it so); ChangeEmailFragment draws its state and dialog.
 */
class ChangeEmailViewModel(val emailChange: AuthEvent2, @JvmField val navigator: DeepLinkNavigator) : ViewModel() {
    val uiState = MutableStateFlow(ChangeEmailState())

    /** The error dialog, null while none shows. */
    val dialogState = MutableStateFlow<DialogData?>(null)

    fun onEmailTextChanged(text: String) = uiState.update { it.copy(emailInput = it.emailInput.copy(text = text, isInputChanged = true)) }

    fun dismissDialog() {
        dialogState.value = null
    }

    companion object {
        /** A refused change shows its error dialog (EmailChangeCallback's failure). */
        @JvmStatic
        fun onError(viewModel: ChangeEmailViewModel, error: Throwable) {
            viewModel.dialogState.value = error.mapAuthError()
        }

        /**
         * Changes the account's email to the form's: a change goes on to verifying it, a refusal
         * shows its error (EmailChangeCallback 0 and 1). EmailChangeContinuation resumes it.
         */
        @JvmStatic
        suspend fun changeEmail(viewModel: ChangeEmailViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?) {
            viewModel.emailChange.updateEmail(viewModel.uiState.value.emailInput.text)
                .fold(EmailChangeCallback(viewModel, 0), EmailChangeCallback(viewModel, 1))
        }
    }
}
