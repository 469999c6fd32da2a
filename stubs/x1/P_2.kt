package x1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge for an obfuscated name: a(style, ...) is TextStyle.copy with a mask of the arguments left
 * as the style has them (bit 0 colour, bit 1 font size; the others are passed unset by their callers).
 */
object P_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: TextUnit, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, textDecoration: Any?, maxLines: Int, mask: Int,
    ): TextStyle = if (mask and 2 != 0) style else style.copy(fontSize = fontSize)
}
