package calculation

import app.colormodel.ColorSummaryEntityModel
import calculator.RecommendedColor

/** Matches a photo's main colours to the catalogue's paint colours. */
object PaintMatching {
    /**
     * The paints nearest to the main colours of [palette], at most [count], by the share of
     * the photo they matched (the nearest one first among equal shares).
     */
    fun nearestPaints(palette: List<PaletteColor>, paints: List<ColorSummaryEntityModel>, count: Int): List<RecommendedColor> {
        if (paints.isEmpty()) return emptyList()
        val paintLabs = paints.map { Lab.fromRgb(Lab.parseHex(it.hex)) }
        val shares = LinkedHashMap<Int, Float>()
        val distances = HashMap<Int, Double>()
        for (color in palette) {
            val nearest = paintLabs.indices.minByOrNull { paintLabs[it].distanceTo(color.lab) }!!
            shares[nearest] = (shares[nearest] ?: 0f) + color.share
            val distance = paintLabs[nearest].distanceTo(color.lab)
            distances[nearest] = minOf(distances[nearest] ?: distance, distance)
        }
        return shares.keys
            .sortedWith(compareByDescending<Int> { shares[it] }.thenBy { distances[it] })
            .take(count)
            .map { index ->
                val paint = paints[index]
                RecommendedColor(paint.identifier, paint.name, paint.hex, paint.isDark, shares.getValue(index))
            }
    }
}
