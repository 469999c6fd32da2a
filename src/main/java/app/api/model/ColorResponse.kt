package app.api.model

/** A colour as the colour service answers it: number, name, hex, dark or not, light reflectance value and family. */
data class ColorResponse(val number: String, val name: String, val hex: String, val isDark: Boolean, val lrv: String, val family: String)
