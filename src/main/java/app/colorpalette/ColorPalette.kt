package app.colorpalette

import androidx.compose.ui.graphics.Color

/** The label colours that stand on a colour swatch, as packed Compose colours: light text on a dark colour, dark text on a light one. */
class ColorPalette private constructor() {
    fun getContrastDark(): Long = Color.White.value.toLong()

    fun getContrastLight(): Long = Color.Black.value.toLong()

    companion object {
        @JvmField
        val INSTANCE = ColorPalette()
    }
}
