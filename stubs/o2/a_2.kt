package o2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Bridge for an obfuscated name: Compose UI's materializeModifier (c), with the composer passed by hand. */
object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = app.ui.materializeModifier(composer, modifier)
}
