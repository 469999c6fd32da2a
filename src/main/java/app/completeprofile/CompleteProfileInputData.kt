/*
 * Bundles the complete-profile form's five input models and reports whether the form may be
 * submitted.
 */
package app.completeprofile

import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel
import app.forminput.ProfileFormData

data class CompleteProfileInputData(
    val firstNameInputModel: CeInputModel,
    val lastNameInputModel: CeInputModel,
    val mobileInputModel: CeInputModel,
    val postalCodeInputModel: LocaleEnabledInputModel,
    val anniversaryInputModel: CeInputModel
) : ProfileFormData {
    /**
     * Computed once when the instance is built, from four models only; the anniversary model never
     * affects isValid, and copy() produces a new instance that recomputes it.
     */
    private val valid = firstNameInputModel.isInputValid() &&
            lastNameInputModel.isInputValid() &&
            mobileInputModel.isInputValid() &&
            postalCodeInputModel.isInputValid()

    override val isValid: Boolean
        get() = valid
}
