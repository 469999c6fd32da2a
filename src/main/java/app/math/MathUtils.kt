package app.math

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object MathUtils {
    /** A colour written as hex ("#RRGGBB", "RRGGBB" or with alpha first, "AARRGGBB"). */
    @JvmStatic
    fun parseHexColor(hex: String): Color {
        val digits = hex.removePrefix("#")
        val argb = digits.toLong(16)
        return Color(if (digits.length <= 6) argb or 0xFF000000 else argb)
    }

    /** A text size or line height given in whole sp. */
    @JvmStatic
    fun toSp(value: Int): TextUnit = value.sp
}
