package app.account

import app.forminput.CeInputModel

data class CreateAccountState(
    val email: String,
    val password: CeInputModel,
    val confirmPassword: CeInputModel) : RegisterState {

    /**
     * Evaluated once per instance, and each copy re-evaluates it. Email is not checked here.
     */
    private val valid =
        password.text.length >= 8
            && isStrongPassword(password.text)
            && confirmPassword.isInputValid()

    override fun isValid() =
        valid

    override fun toString() =
        "State(email=$email, password=$password, confirmPassword=$confirmPassword)"
}
