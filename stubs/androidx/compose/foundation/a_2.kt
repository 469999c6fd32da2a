package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Bridge for an obfuscated name: b(modifier, color, shape) is Modifier.background(color, shape). */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** The background with the colour packed in a long (com/bumptech/glide/f_2.kt's swatch cells). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** clickable(enabled, onClickLabel, onClick); the mask's bits 0 and 1 leave enabled (true) and the label out. */
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else label) { onClick.invoke() }

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); the mask's bits
     * 2, 3 and 4 leave enabled (true), the label and the role out.
     */
    @JvmStatic
    fun d(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: Indication?, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource, indication, enabled = mask and 4 != 0 || enabled,
        onClickLabel = if (mask and 8 != 0) null else label,
    ) { onClick.invoke() }
}
