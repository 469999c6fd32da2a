package j1

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Bridge for an obfuscated name: Compose's window-inset paddings and Spacer: j pads for the
 * keyboard (imePadding), m for the navigation bar, d(composer, modifier) is a Spacer.
 */
object c_2 {
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.imePadding()

    @JvmStatic
    fun m(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) = app.layout.spacer(composer, modifier)
}
