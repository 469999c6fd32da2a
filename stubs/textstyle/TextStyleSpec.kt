package textstyle

import androidx.compose.ui.text.TextStyle
import text.TextIndentValue

/**
 * Bridge for a renamed name: Compose's TextStyle.copy as Java calls it, sizes packed in longs. The
 * callers set the font size, letter spacing, line height and line-height style; a set bit of
 * [defaults] keeps the style's own (bits 1, 7, 17 and 20 of Compose's copy).
 */
object TextStyleSpec {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
        letterSpacing: Long, baselineShift: Int, lineHeight: Long, lineHeightStyle: TextIndentValue?, textAlign: Int,
        defaults: Int,
    ): TextStyle = style.copy(
        fontSize = if (defaults and (1 shl 1) != 0) style.fontSize else a50.a_2.toTextUnit(fontSize),
        letterSpacing = if (defaults and (1 shl 7) != 0) style.letterSpacing else a50.a_2.toTextUnit(letterSpacing),
        lineHeight = if (defaults and (1 shl 17) != 0) style.lineHeight else a50.a_2.toTextUnit(lineHeight),
        lineHeightStyle = if (defaults and (1 shl 20) != 0) style.lineHeightStyle else lineHeightStyle?.style,
    )
}
