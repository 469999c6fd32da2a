package util

import androidx.compose.ui.graphics.Color

/** "#RRGGBB" (the "#" may be left out) as a colour. */
fun hexToColor(hex: String): Color = Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
