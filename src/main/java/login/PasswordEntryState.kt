package login

import app.forminput.CeInputModel
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthState

/** The password step of sign-in: the password field, the account's email and the sign-in's state. */
data class PasswordEntryState(
    val passwordInput: CeInputModel,
    val email: String,
    val status: AuthState,
    val canSubmit: Boolean,
    val shouldCloseModal: Boolean
) : PageState {
    /** The password field shows throughout the step. */
    override fun isLoading() = true

    override fun getPageSource() = passwordInput

    /** The sign-in button's label and icon; it is enabled once a password is typed. */
    override fun getPageIndex() = R.string.password_entry_button_label

    override fun getPageSize() = R.drawable.ic_next_caret_small

    override fun isRefreshing() = passwordInput.text.isNotEmpty()

    companion object {
        /** [state] with [passwordInput] as its field, as a refused sign-in marks it; [defaults] bit 0 set keeps the state's own. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(state: PasswordEntryState, passwordInput: CeInputModel?, email: String?, status: AuthState?, defaults: Int): PasswordEntryState =
            state.copy(passwordInput = if (defaults and 1 != 0 || passwordInput == null) state.passwordInput else passwordInput)
    }
}
