package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge for an obfuscated name: Compose's size modifiers. c is the modifier that fills the maximum
 * size; d and n set a height and a width (in dp), r wraps the content's width.
 */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentWidth() with its defaults (the mask says which arguments were left out). */
    @JvmStatic
    fun r(modifier: Modifier, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.wrapContentWidth()
}
