package app.address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/**
 * An address the shipping step offers to pick, and the step's composables as the hand-expanded
 * dispatchers call them, with the composer passed by hand.
 */
abstract class AddressComposables {
    companion object {
        /** One address offered as a row: [text] beside a radio, marked when [checked]; a tap runs [onClick] while [enabled]. */
        @JvmStatic
        fun addressTextSection(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, text: String, onClick: () -> Unit, enabled: Boolean, checked: Boolean) =
            callComposable(composer) {
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(checked, onClick, enabled = enabled)
                    Text(text)
                }
            }
    }
}

/** The address the shopper picked: [checked] while it is the one in use. */
class SelectedAddress(val checked: Boolean) : AddressComposables()
