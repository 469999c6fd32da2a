package app.theme

import androidx.compose.ui.graphics.Color

/** Text on a colour's details, on a dark colour and on a light one: primary, secondary, tertiary. */
object AppColors {
    @JvmField val onDarkPrimary: Long = Color.White.value.toLong()
    @JvmField val onDarkSecondary: Long = Color(0xDEFFFFFF).value.toLong()
    @JvmField val onDarkTertiary: Long = Color(0x99FFFFFF).value.toLong()
    @JvmField val onLightPrimary: Long = Color(0xFF2F2F30).value.toLong()
    @JvmField val onLightSecondary: Long = Color(0xFF5C5C5E).value.toLong()
    @JvmField val onLightTertiary: Long = Color(0xFF8A8A8C).value.toLong()

    /** A colour family's group cards, and the grid's place while its size is not known. */
    val CardBackground = Color(0xFFFFFFFF)
    val Placeholder = Color(0xFFE0E0E0)

    /** The screens' background and the surface of their bars and overlays. */
    val BACKGROUND = ColorDefaults.background
    val SURFACE = ColorDefaults.surface
}
