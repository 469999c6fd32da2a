// Bridge for an obfuscated name: Compose's Color as the packed value Java code holds; b is Black,
// e White, l Transparent, m_2 Unspecified, n the hash of an unspecified colour, c(a, b) equals, i(color) its text.
// The colour family's sample grids name Color's other constants as Colors: c DarkGray, d Gray,
// f Red, g Green, h Blue, i Yellow, j Cyan, k Magenta. p_2(color) is a colour boxed, b(color, alpha)
// the colour at that alpha.
package v2

import androidx.compose.ui.graphics.Color

class p_2(val color: Color) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val e: Long = Color.White.value.toLong()
        @JvmField val l: Long = Color.Transparent.value.toLong()
        @JvmField val n: Int = Color.Unspecified.hashCode()
        @JvmField val m_2: Long = Color.Unspecified.value.toLong()

        @JvmStatic fun c(a: Long, b: Long): Boolean = a == b

        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()

        val c = Color.DarkGray
        val d = Color.Gray
        val f = Color.Red
        val g = Color.Green
        val h = Color.Blue
        val i = Color.Yellow
        val j = Color.Cyan
        val k = Color.Magenta

        @JvmStatic fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
    }
}
