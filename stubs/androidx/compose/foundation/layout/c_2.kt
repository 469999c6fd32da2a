package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * Bridge for an obfuscated name: c is the modifier that fills the maximum size; c(modifier, fraction)
 * fills the width; q(modifier, mask) wraps the content's height (mask: its arguments left at their defaults).
 */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun q(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()
}
