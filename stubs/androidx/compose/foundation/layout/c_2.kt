package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge for an obfuscated name: Compose's size modifiers. c is the modifier that fills the maximum
 * size; c(modifier, fraction) fills the width; d and n set a height and a width (in dp); q and r wrap
 * the content's height and width (the mask says which of their arguments were left out).
 */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun q(modifier: Modifier, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.wrapContentHeight()

    /** wrapContentHeight() with its defaults (app/colordetail/ComposeContentLambda3.kt's snackbar column). */
    @JvmStatic
    fun p(modifier: Modifier, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.wrapContentHeight()

    /** wrapContentWidth() with its defaults (the mask says which arguments were left out). */
    @JvmStatic
    fun r(modifier: Modifier, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.wrapContentWidth()

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
}
