/*
 * emailValid is computed from emailInput once for each instance, when it is constructed.
 */
package login

import app.forminput.CeInputModel

data class State(
    val accountStatus: TextHolder,
    val emailInput: CeInputModel
) {
    val emailValid: Boolean = emailInput.isInputValid()
}
