package app.account

import androidx.lifecycle.viewModelScope
import app.completeprofile.ReferenceDispatcher
import app.invalidation.SuspendTask
import app.forminput.CeInputModel
import kotlinx.coroutines.launch

// What the create-account step's screen calls on its view model (the step's state is passwordInputs).

/**
 * Creates the account with the email and password (the sign-in service signs it in), then opens the
 * email verification; a refused creation shows its error, whose button clears it (SuspendTask case 16).
 */
fun NewAccountPasswordViewModel.createAccount() {
    viewModelScope.launch { SuspendTask(16, null, this@createAccount).invoke(null) }
}

/** A field's new input: the password or its confirmation, whichever has the same label (ReferenceDispatcher's last case). */
fun NewAccountPasswordViewModel.onInputChanged(input: CeInputModel) {
    ReferenceDispatcher(1, this, NewAccountPasswordViewModel::class.java, "onInputChanged", "onInputChanged(Lapp/forminput/CeInputModel;)V", 0, 29).invoke(input)
}
