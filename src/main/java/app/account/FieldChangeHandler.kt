package app.account

import app.forminput.CeInputModel

class FieldChangeHandler(
    private val callback: (CeInputModel) -> Unit,
    private val state: CreateAccountState,
    private val mode: Int
) : (String) -> Unit {

    // Mode 0 edits the password (trimmed); any other mode edits the confirmation.
    override fun invoke(text: String) {
        // The handler never changes state itself; the callback receives the updated model and must
        // apply it.
        when (mode) {
            0 ->
                callback(state.password.copy(text = text.trim()))

            else ->
                callback(state.confirmPassword.copy(text = text))
        }
    }
}
