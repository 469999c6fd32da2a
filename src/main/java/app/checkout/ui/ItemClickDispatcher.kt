/*
 * Click listener for dropdown lists: kinds 0 and 1 pass the clicked position to two
 * AddressFormInput static helpers, and any other kind treats layout as a CardDropdownView, looks
 * up the clicked item and sends it to the card delegate.
 */
package app.checkout.ui

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import carddelegate.DefaultCardDelegate
import cardui.CardDropdownItem
import cardui.CardDropdownView
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput
import updaters.InputDataUpdater

class ItemClickDispatcher(
    val layout: LinearLayout,
    val kind: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        when (kind) {
            0 -> AddressFormInput.h(layout as AddressFormInput, position)
            1 -> AddressFormInput.a(layout as AddressFormInput, position)
            else -> {
                val cardDropdownView = layout as CardDropdownView
                // A missing adapter, missing item list or null entry yields null, and the click
                // then changes nothing.
                val item = cardDropdownView.dropdownAdapter?.items?.get(position) as CardDropdownItem?
                if (item != null) {
                    // The delegate is cast to DefaultCardDelegate, so any other delegate type
                    // throws here.
                    val cardDelegate = cardDropdownView.cardDelegate
                    (cardDelegate as DefaultCardDelegate).updateInputData(InputDataUpdater(13, item))
                }
            }
        }
    }
}
