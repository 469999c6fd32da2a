package app.account

import androidx.lifecycle.viewModelScope
import app.color2.DialogData
import app.forminput.CeInputModel
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.register.RegisterNavAction
import com.evdarex.diy.service.authentication.domain.AuthRemoteRepository
import com.evdarex.diy.service.authentication.domain.createAccount
import errors.mapAuthError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success

// What the create-account step's screen calls on its view model (the step's state is passwordInputs).

@Suppress("UNCHECKED_CAST")
private val NewAccountPasswordViewModel.state get() = passwordInputs as MutableStateFlow<CreateAccountState>

/** The email the account is created for: the one the email step found no account for. */
fun NewAccountPasswordViewModel.setEmail(email: String) = state.update { it.copy(email = email) }

fun NewAccountPasswordViewModel.onPasswordChanged(text: String) =
    state.update { it.copy(password = it.password.copy(text = text, isInputChanged = true)) }

fun NewAccountPasswordViewModel.onConfirmPasswordChanged(text: String) =
    state.update { it.copy(confirmPassword = it.confirmPassword.copy(text = text, isInputChanged = true)) }

/**
 * Creates the account with the email and password (the sign-in service signs it in), then leaves the
 * sign-in steps; a refused creation shows its error, whose button clears it.
 */
fun NewAccountPasswordViewModel.createAccount() {
    val current = state.value
    viewModelScope.launch {
        when (val result = (accountInfo as AuthRemoteRepository).createAccount(current.email, current.password.text)) {
            is Success -> navigator.popBackStackIds(listOf(R.id.loginEntryNavGraph))
            is Failure -> (passwordError as MutableStateFlow<DialogData?>).value =
                result.throwable.mapAuthError()?.copy(posAction = { RegisterNavAction(this@createAccount, 3).invoke() })
        }
    }
}

/** A field's new input: the password or its confirmation, whichever has the same label. */
fun NewAccountPasswordViewModel.onInputChanged(input: CeInputModel) =
    state.update {
        if (input.labelRes == it.password.labelRes) it.copy(password = input) else it.copy(confirmPassword = input)
    }
