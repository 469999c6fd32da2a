/*
 * Holds the create-account form state and computes its validity once, at construction, from the
 * password's length and strength and the confirmation field's own check, so any edit needs a new
 * copy.
 */
package app.account

import app.forminput.CeInputModel

data class CreateAccountState(
    val email: String,
    val password: CeInputModel,
    val confirmPassword: CeInputModel) : RegisterState {

    private val valid =
        password.text.length >= 8
            && password.text.isStrongPassword()
            && confirmPassword.isInputValid()

    override fun isValid() =
        valid

    override fun toString() =
        "State(email=$email, password=$password, confirmPassword=$confirmPassword)"
}

// Moved from RegisterScreen.kt.
fun String.isStrongPassword(): Boolean {
    val hasUpper = this.any { it.isUpperCase() }
    val hasLower = this.any { it.isLowerCase() }
    val hasDigit = this.any { it.isDigit() }
    val hasSpecial = this.any { !it.isLetterOrDigit() }

    val conditionsMet = listOf(
        hasUpper,
        hasLower,
        hasDigit,
        hasSpecial
    ).count { it }

    // Three of the four character classes are enough; for example "Abcdefg1" has upper, lower and
    // digit but no special character, and still passes.
    return conditionsMet >= 3
}
