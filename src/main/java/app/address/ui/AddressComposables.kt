package app.address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import app.theme.AppTypography
import com.evdarex.diy.R

/**
 * An address the shipping section shows ([SelectedAddress]: one the user picked), and that section's
 * pieces as app/colordetail/ScreenLambda2.kt (kind 13) calls them, with the composer passed by hand.
 */
open class AddressComposables {
    companion object {
        /** The address as text; a tap runs [onAction] while [enabled]; a [checked] one is marked. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun addressTextSection(changed: Int, composer: Composer, text: String, onAction: () -> Unit, enabled: Boolean, checked: Boolean) =
            callComposable(composer) {
                Row(Modifier.fillMaxWidth().clickable(enabled, onClick = onAction).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text, Modifier.weight(1f), style = AppTypography.bodyLarge)
                    if (checked) Icon(painterResource(R.drawable.ic_checkmark), contentDescription = null)
                }
            }
    }
}

/** An address the user picked; [checked] while it is the one the order ships to. */
class SelectedAddress(val checked: Boolean) : AddressComposables()
