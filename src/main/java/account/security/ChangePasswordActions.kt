package account.security

import androidx.lifecycle.viewModelScope
import app.completeprofile.ReferenceDispatcher
import app.coroutines2.CoroutineLambda
import app.forminput.CeInputModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// What the change-password screen (ComposeScreenLambda kind 10) calls on its view model; the form is
// fields (CheckoutSession), the dialog events.

@Suppress("UNCHECKED_CAST")
private val ChangePasswordViewModel.form get() = fields as MutableStateFlow<CheckoutSession>

/** A field's new input, in place of the field with the same label (ReferenceDispatcher case 14). */
fun ChangePasswordViewModel.onInputChanged(input: CeInputModel) {
    ReferenceDispatcher(1, this, ChangePasswordViewModel::class.java, "onInputChanged", "onInputChanged(Lapp/forminput/CeInputModel;)V", 0, 14).invoke(input)
}

/**
 * Changes the password on the sign-in service once the current one is given and the new one is
 * confirmed (otherwise the fields show their errors).
 */
fun ChangePasswordViewModel.submit() {
    val current = form.value
    val newText = current.newPassword.text
    val confirmed = current.confirmPassword.copy(isInputChanged = true, shouldValidate = true, inputValidation = { it == newText })
    if (current.currentPassword.text.isEmpty() || newText.isEmpty() || !confirmed.isInputValid()) {
        form.value = current.copy(
            currentPassword = current.currentPassword.copy(isInputChanged = true, shouldValidate = true),
            newPassword = current.newPassword.copy(isInputChanged = true, shouldValidate = true),
            confirmPassword = confirmed,
        )
        return
    }
    // The change itself, its field errors, snack bar and way back are CoroutineLambda case 21.
    k50.c0.A(viewModelScope, null, null, CoroutineLambda(this, null, 21), 3)
}
