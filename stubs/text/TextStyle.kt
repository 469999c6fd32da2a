package text

import androidx.compose.ui.text.font.FontWeight

/** Bridge for a renamed name: Compose's TextStyle.copy as Java calls it. */
object TextStyle {
    /**
     * [style] with [fontWeight] (unless bit 4 of [defaults] keeps the style's own); the callers set
     * only the weight, so the other fields stay the style's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(
        style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
        letterSpacing: Long, baselineShift: Int, lineHeight: Long, textDecoration: Any?, textAlign: Int, defaults: Int,
    ): androidx.compose.ui.text.TextStyle = style.copy(fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight)
}
