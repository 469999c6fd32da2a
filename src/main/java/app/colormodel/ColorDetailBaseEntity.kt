/*
 * Holds one color's data with no name or description; its channel, HSL, hex and LRV values are all
 * strings, and related colors are lists of strings.
 */
package app.colormodel

data class ColorDetailBaseEntity(
    val id: Int,
    val identifier: String,
    val colorNumberDisplay: String,
    val coordinatingColors: List<String>,
    val lrv: String,
    val brandKey: String,
    val red: String,
    val green: String,
    val blue: String,
    val hue: String,
    val saturation: String,
    val lightness: String,
    val hex: String,
    val isDark: Boolean,
    val similarColors: List<String>,
    val stripColors: ArrayList<String>,
    val ignore: String,
    val status: String,
    val isExterior: Boolean,
    val isInterior: Boolean,
    val locationNumber: String,
    val stockImageUrl: String
)
