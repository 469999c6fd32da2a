/*
 * Holds the full details of one colour, with lists of related colour summaries, and converts into
 * the visualizer's BasicColorDetails item.
 */
package app.colors.data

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
) {
    /** This saved colour as a favourite of the visualizer. */
    fun toFavorite(isInsideBrightness: Boolean) = toSearchItem().copy(isInsideBrightness = isInsideBrightness)

    /** This colour as a scene item of the visualizer. */
    fun toSearchItem(): app.colors.BasicColorDetails {
        // lrv text that is not a number, such as an empty string, gives 0.0, while "62.5" gives
        // 62.5; the result feeds both lrv and sortBrightness.
        val brightness = lrv.toDoubleOrNull() ?: 0.0
        // The identifier fills both identifier and swNumber, and isInterior becomes
        // isInsideBrightness unless toFavorite overrides it.
        return app.colors.BasicColorDetails(
            identifier = identifier,
            color = util.hexToColor(hex),
            name = name,
            isDark = isDark,
            lrv = brightness,
            isInsideBrightness = isInterior,
            sortBrightness = brightness,
            swNumber = identifier,
        )
    }
}
