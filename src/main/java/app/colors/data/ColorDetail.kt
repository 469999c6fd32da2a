package app.colors.data

/**
 * The colour channels and LRV are strings. copy() shares the same ArrayList instances.
 */
data class ColorDetail(
    val id: Int,
    val identifier: String,
    val coordinatingColors: ArrayList<ColorSummary>,
    val description: String,
    val name: String,
    val lrv: String,
    val colorFamilyNames: ArrayList<String>,
    val hex: String,
    val isDark: Boolean,
    val similarColors: ArrayList<ColorSummary>,
    val stripColors: ArrayList<ColorSummary>,
    val isExterior: Boolean,
    val isInterior: Boolean,
    val locationNumber: String,
    val collections: ArrayList<String>,
    val red: String,
    val green: String,
    val blue: String,
    val stockImageUrl: String
)
