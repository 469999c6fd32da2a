package app.colors

import androidx.compose.ui.graphics.Color

/**
 * A colour as the colour lists show it: its number, swatch colour, name, and the text colour that
 * reads on the swatch. (NamedItem.java, a Java rendering of this interface whose members match no
 * implementer, stays out of the build.)
 */
interface NamedItem : swatches.ColorSwatch {
    val identifier: String
    val color: Color
    val name: String
    val isDark: Boolean
    val textColor: Color

    /** The swatch colour packed in a long, as a swatch row's cell fills with it. */
    override fun color(): Long = color.value.toLong()
}
