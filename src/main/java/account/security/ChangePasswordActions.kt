package account.security

import androidx.lifecycle.viewModelScope
import app.color2.DialogData
import app.forminput.CeInputModel
import app.ui.selection.CheckmarkOption
import app.ui.util3.Idle
import app.ui.util3.Initial
import com.evdarex.diy.R
import errors.mapAuthError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success

// What the change-password screen (ComposeScreenLambda kind 10) calls on its view model; the form is
// fields (CheckoutSession), the dialog events.

@Suppress("UNCHECKED_CAST")
private val ChangePasswordViewModel.form get() = fields as MutableStateFlow<CheckoutSession>

/** A field's new input, in place of the field with the same label. */
fun ChangePasswordViewModel.onInputChanged(input: CeInputModel) =
    form.update {
        when (input.labelRes) {
            it.currentPassword.labelRes -> it.copy(currentPassword = input)
            it.newPassword.labelRes -> it.copy(newPassword = input)
            else -> it.copy(confirmPassword = input)
        }
    }

/**
 * Changes the password on the sign-in service once the current one is given and the new one is
 * confirmed (otherwise the fields show their errors); a change goes back with the success snack bar,
 * a refusal shows its error dialog.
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
    viewModelScope.launch {
        repository.setState(Idle)
        when (val result = authService.invoke(current.currentPassword.text, newText)) {
            is Success -> {
                validator.secondaryState.value = CheckmarkOption(R.string.successful_password_change_message, null, 2)
                navigator.navigateUp()
            }
            is Failure -> (events as MutableStateFlow<DialogData?>).value = result.throwable.mapAuthError()
        }
        repository.setState(Initial)
    }
}
