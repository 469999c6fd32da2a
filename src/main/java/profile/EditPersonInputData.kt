/*
 * Holds the person-details input models. isValid is computed once at construction and requires
 * valid first name, last name and mobile.
 */
package profile

import app.forminput.ProfileFormData
import app.forminput.CeInputModel as TextInputModel

data class EditPersonInputData(
    val firstNameInputModel: TextInputModel,
    val lastNameInputModel: TextInputModel,
    val mobileInputModel: TextInputModel
) : ProfileFormData {
    override val isValid: Boolean = firstNameInputModel.isInputValid() && 
        lastNameInputModel.isInputValid() && mobileInputModel.isInputValid()
}
