/*
 * Handles text changes in an address form by kind: kinds 0 to 3 each call their own
 * AddressFormInput static helper with the input and the edited text, and any kind outside 0 to 4
 * shares a fifth helper.
 */
package app.checkout.ui

import android.text.Editable
import app.address.AddressPresenter
import cardui.InputTextUpdate
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput

class EditableChangeListener(
    val input: AddressFormInput,
    val kind: Int,
) : ChannelRegistry {

    override fun afterTextChanged(editable: Editable) {
        when (kind) {
            0 -> AddressFormInput.j(input, editable)
            1 -> AddressFormInput.m(input, editable)
            2 -> AddressFormInput.f(input, editable)
            3 -> AddressFormInput.g(input, editable)
            4 -> {
                // Kind 4 skips the helpers and sends the text to the presenter's collectStates,
                // wrapped in an InputTextUpdate.
                val delegatePresenter: AddressPresenter = input.v0
                delegatePresenter.collectStates(InputTextUpdate(editable, 6))
            }
            else -> AddressFormInput.k(input, editable)
        }
    }
}
