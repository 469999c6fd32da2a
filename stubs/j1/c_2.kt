// Bridge for an obfuscated name: Compose's window-insets paddings (j1).
package j1

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.layout.spacer

object c_2 {
    /** Keeps the content clear of the soft keyboard. */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.imePadding()

    /** A Spacer with the modifier, drawn with the composer passed by hand (com/bumptech/glide/f_2.kt). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

    /** Keeps the content clear of the navigation bar. */
    @JvmStatic
    fun m(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
