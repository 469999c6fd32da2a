package account.security

import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import app.color2.DialogData
import app.forminput.CeInputModel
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
class ChangeEmailViewModel(val emailChange: AuthEvent2) : ViewModel() {
    val uiState = MutableStateFlow(ChangeEmailState())

    /** The error dialog, null while none shows. */
    val dialogState = MutableStateFlow<DialogData?>(null)

    fun onEmailTextChanged(text: String) = uiState.update { it.copy(emailInput = it.emailInput.copy(text = text, isInputChanged = true)) }

    fun dismissDialog() {
        dialogState.value = null
    }
}
