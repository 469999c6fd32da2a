package app.color2

/** A colour family a colour belongs to, as the colour's details list it. */
data class ColorFamilyChip(val name: String)
