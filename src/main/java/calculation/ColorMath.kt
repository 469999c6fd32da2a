package calculation

import kotlin.math.cbrt
import kotlin.math.pow
import kotlin.math.sqrt

/** A colour in CIE L*a*b* (D65): lightness 0..100 and the two opponent axes. */
data class Lab(val l: Double, val a: Double, val b: Double) {
    /** The CIE76 colour difference: the straight distance in Lab; about 2.3 is just noticeable. */
    fun distanceTo(other: Lab): Double {
        val dl = l - other.l
        val da = a - other.a
        val db = b - other.b
        return sqrt(dl * dl + da * da + db * db)
    }

    companion object {
        /** The Lab value of an sRGB colour given as 0xRRGGBB. */
        fun fromRgb(rgb: Int): Lab {
            val r = linear((rgb shr 16) and 0xFF)
            val g = linear((rgb shr 8) and 0xFF)
            val b = linear(rgb and 0xFF)
            // sRGB to XYZ, normalised by the D65 white point.
            val x = (0.4124564 * r + 0.3575761 * g + 0.1804375 * b) / 0.95047
            val y = 0.2126729 * r + 0.7151522 * g + 0.0721750 * b
            val z = (0.0193339 * r + 0.1191920 * g + 0.9503041 * b) / 1.08883
            val fx = f(x)
            val fy = f(y)
            val fz = f(z)
            return Lab(116 * fy - 16, 500 * (fx - fy), 200 * (fy - fz))
        }

        /** "#RRGGBB" or "RRGGBB" as 0xRRGGBB. */
        fun parseHex(hex: String): Int = hex.removePrefix("#").toInt(16)

        private fun linear(channel: Int): Double {
            val c = channel / 255.0
            return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }

        private fun f(t: Double): Double = if (t > 216.0 / 24389) cbrt(t) else (24389.0 / 27 * t + 16) / 116
    }
}
