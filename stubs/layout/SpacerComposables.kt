package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Bridge for a renamed name: Compose's Spacer(modifier), with the composer passed by hand. */
object SpacerComposables {
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = app.layout.spacer(composer, modifier)
}
