package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Styles shared by the hand-driven composables (com/bumptech/glide/f_2.kt's image loader). */
object ModifierStyles {
    /** Keeps what the box hosts (a native view) inside its bounds. */
    fun decorate(modifier: Modifier): Modifier = modifier.clipToBounds()
}
