package model

/** A paint colour as the React gadgets describe it (the active scene colour, a suggestion). */
data class ColorInfo(
    val hex: String = "",
    val storeStripLocator: String = "",
    val isExterior: Boolean = false,
    val colorNumber: String = "",
    val isInterior: Boolean = false,
    val filterId: String = "",
    val brandKey: String = "",
    val cssrgb: String = "",
    val rgb: Int = -1,
    val red: Int = -1,
    val green: Int = -1,
    val blue: Int = -1,
    val lightness: Int = -1,
    val lab: List<Int> = emptyList(),
    val saturation: Int = -1,
    val hue: Int = -1,
    val name: String = "",
    val ignore: Boolean = false,
    val isDark: Boolean = false,
    val similarColors: List<String> = emptyList(),
    val coordinatingColors: List<String> = emptyList(),
    val id: String = "",
    val description: List<String> = emptyList(),
    val colorFamilyNames: List<String> = emptyList(),
)
