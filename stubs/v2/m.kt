// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): a is Compose's RectangleShape.
package v2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object m {
    @JvmField val a: Shape = RectangleShape

    /** Color(argb) as the packed value Java code holds (app/colors/ColorPalette.java). */
    @JvmStatic fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
