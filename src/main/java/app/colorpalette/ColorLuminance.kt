package app.colorpalette

import androidx.compose.ui.graphics.Color

/** A colour int as the colour lists keep it: a packed Compose colour (the colour's details take it as their swatch colour). */
object ColorLuminance {
    fun calculate(color: Int): Long = Color(color).value.toLong()
}
