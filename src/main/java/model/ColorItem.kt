package model

import androidx.compose.ui.graphics.Color

/** A colour as a collection shows it: a swatch with its name and number. */
data class ColorItem(
    val identifier: String,
    val name: String,
    val color: Color,
    val isDark: Boolean
) {
    val textColor: Color get() = if (isDark) Color.White else Color(0xFF2F2F30)
}
