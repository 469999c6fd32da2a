/*
 * Holds the checkout contact inputs; isValid is fixed when the object is built and is true only
 * when first name, last name and email all pass isInputValid.
 */
package checkout.contact

import app.account2.AuthCredentials
import app.forminput.CeInputModel
import app.forminput.ProfileFormData

data class CheckoutContactInputData(
    val firstNameInputModel: CeInputModel,
    val lastNameInputModel: CeInputModel,
    val emailInputModel: CeInputModel
) : ProfileFormData {

    override val isValid: Boolean = firstNameInputModel.isInputValid() && lastNameInputModel.isInputValid() && emailInputModel.isInputValid()

    val inputHandler = AuthCredentials(this)
}
