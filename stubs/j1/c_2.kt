// Bridge for an obfuscated name: Compose's window-insets paddings (j1).
package j1

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

object c_2 {
    /** Keeps the content clear of the soft keyboard. */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.imePadding()
}
