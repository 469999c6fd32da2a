// Bridge for a renamed library name: androidx.core's ColorUtils.
package colors

import androidx.core.graphics.ColorUtils

object ColorMath {
    /** [color] with its alpha set to [alpha] (0–255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
