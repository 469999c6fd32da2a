package colorutil

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** True for a "#RRGGBB" colour dark enough to need light text on it (luminance at most 0.5). */
fun String.isDarkColor(): Boolean = ColorUtils.calculateLuminance(Color.parseColor(this)) <= 0.5
