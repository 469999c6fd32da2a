/*
 * Bundles the shipping form's five locale-aware fields and its country field into one immutable
 * snapshot. Validity and an address value derived from the fields are computed once, when the
 * instance is built, so every `copy` recomputes them.
 */
package app.address.ui

import app.account2.AddressInfo
import app.forminput.CeInputModel
import app.forminput.InputModel
import app.forminput.LocaleEnabledInputModel
import app.forminput.Regions

data class CheckoutShippingInputData(
    val addressLine1InputModel: LocaleEnabledInputModel,
    val addressLine2InputModel: LocaleEnabledInputModel,
    val cityInputModel: LocaleEnabledInputModel,
    val stateInputModel: LocaleEnabledInputModel,
    val postalCodeInputModel: LocaleEnabledInputModel,
    val countryInputModel: CeInputModel,
) : InputModel {
    /**
     * `addressLine2InputModel` is left out, so an empty second address line never makes the form
     * invalid.
     */
    override val valid =
        addressLine1InputModel.isInputValid() &&
        cityInputModel.isInputValid() &&
        stateInputModel.isInputValid() &&
        countryInputModel.isInputValid() &&
        postalCodeInputModel.isInputValid()

    val validator = AddressInfo(this)
    /**
     * True only when the derived address's state satisfies `Regions.isQuebec`.
     */
    val validatorReady = Regions.isQuebec(validator.state)
}
