/*
 * Holds one shipping address and exposes it through ScreenInfo, whose fields map back onto address
 * parts that the store reads when it saves an address. Validity is fixed once, when an instance is
 * built.
 */
package app.account2

import app.experience.ScreenInfo
import app.experience.ValidationStatus
import app.forminput.Regions
import kotlin.text.isNotBlank

data class AddressDetails(
    val line1: String = "",
    val line2: String = "",
    val city: String = "",
    override val state: String = "",
    val zipCode: String = "",
    val country: String = "",
    val backendValidationStatus: ValidationStatus = ValidationStatus.NOT_VALIDATED,
) : ScreenInfo {

    /**
     * An address whose state Regions.isQuebec accepts is never valid, even when every other
     * required field is filled.
     */
    val valid: Boolean =
        line1.isNotBlank() && city.isNotBlank() && state.isNotBlank() && !Regions.isQuebec(state) && zipCode.isNotBlank() && country.isNotBlank()

    override val title: String
        get() = zipCode
    override val subtitle: String
        get() = city
    override val description: String
        get() = line2
    override val url: String
        get() = country
    override val identifier: String
        get() = line1
}
