package app.math

import androidx.compose.ui.graphics.Color

object MathUtils {
    /** A colour written as hex ("#RRGGBB", "RRGGBB" or with alpha first, "AARRGGBB"). */
    @JvmStatic
    fun parseHexColor(hex: String): Color {
        val digits = hex.removePrefix("#")
        val argb = digits.toLong(16)
        return Color(if (digits.length <= 6) argb or 0xFF000000 else argb)
    }
}
