/*
 * Writes an AddressOption into AddressInputData: kind 0 stores its code and name as the option and
 * clears selectedCode, and every other kind only sets selectedCode.
 */
package app.checkout.ui

import addressdata.AddressInputData
import addressmodel.AddressOption

class AddressInputUpdater(
    val state: AddressOption,
    val kind: Int,
) : (AddressInputData) -> Unit {
    override fun invoke(input: AddressInputData) {
        when (kind) {
            0 -> {
                input.selectedCode = ""
                input.optionCode = this.state.code
                input.optionName = this.state.name
            }
            else -> input.selectedCode = this.state.code
        }
    }
}
