package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge for a renamed name: TextStyle.copy as adapters/ComposeLambdaDispatcher.kt calls it, with the
 * mask of the arguments left at their defaults (bit 0 colour, 1 font size, 2 font weight, 17 line
 * height, as TextStyle.copy numbers them); the other arguments are always left at theirs there.
 */
object TextAppearance {
    @JvmStatic
    fun copy(
        style: TextStyle,
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
        @Suppress("UNUSED_PARAMETER") fontSynthesis: Any?,
        @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
        @Suppress("UNUSED_PARAMETER") textAlign: Int,
        lineHeight: Any?,
        @Suppress("UNUSED_PARAMETER") textIndent: Any?,
        @Suppress("UNUSED_PARAMETER") textDirection: Int,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else color,
        fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else lineHeight as TextUnit,
    )
}
