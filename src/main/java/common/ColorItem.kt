package common

/** A colour as a list row shows it; hex carries its "#". */
data class ColorItem(val id: String, val name: String, val colorNumber: String, val hex: String, val family: String)
