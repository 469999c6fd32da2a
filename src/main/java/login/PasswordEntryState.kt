package login

import app.forminput.CeInputModel
import com.evdarex.diy.service.authentication.domain.AuthState

/** The password step of sign-in: the password field, the account's email and the sign-in's state. */
data class PasswordEntryState(
    val passwordInput: CeInputModel,
    val email: String,
    val status: AuthState,
    val canSubmit: Boolean,
    val shouldCloseModal: Boolean
)
