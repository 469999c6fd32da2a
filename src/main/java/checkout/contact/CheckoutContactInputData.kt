package checkout.contact

import contactform.ContactInputHandler
import app.forminput.CeInputModel
import app.forminput.ProfileFormData

data class CheckoutContactInputData(
    val firstNameInputModel: CeInputModel,
    val lastNameInputModel: CeInputModel,
    val emailInputModel: CeInputModel
) : ProfileFormData {

    /**
     * Evaluated once when the object is built, so new input models need a new copy to change
     * validity.
     */
    override val isValid: Boolean = firstNameInputModel.isInputValid() && lastNameInputModel.isInputValid() && emailInputModel.isInputValid()

    val inputHandler = ContactInputHandler(this)
}
