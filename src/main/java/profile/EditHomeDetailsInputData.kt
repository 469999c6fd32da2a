/*
 * Bundles the home-details form's input models. isValid is computed once at construction from the
 * postal code and both address lines, so city, state and anniversary never affect it.
 */
package profile

import app.forminput.LocaleEnabledInputModel
import app.forminput.ProfileFormData
import app.forminput.CeInputModel as TextInputModel

data class EditHomeDetailsInputData(
    val addressLine1InputModel: LocaleEnabledInputModel,
    val addressLine2InputModel: LocaleEnabledInputModel,
    val cityInputModel: LocaleEnabledInputModel,
    val stateInputModel: LocaleEnabledInputModel,
    val postalCodeInputModel: LocaleEnabledInputModel,
    val anniversaryInputModel: TextInputModel
): ProfileFormData {
    override val isValid: Boolean = postalCodeInputModel.isInputValid() &&
    addressLine1InputModel.isInputValid() && addressLine2InputModel.isInputValid()
}
