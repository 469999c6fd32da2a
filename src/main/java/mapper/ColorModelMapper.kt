/*
 * Maps a detail-page colour to the summary the catalogue lists use.
 */
package mapper

import app.colors.data.ColorSummary
import model.ColorModel

/**
 * toInt keeps only the low 32 bits of the Long id. A colour with no family gets an empty family
 * name.
 */
fun ColorModel.toSummary() = ColorSummary(
    identifier = code,
    name = name,
    hex = hex,
    id = id.toInt(),
    isDark = isDark,
    associatedFamilyName = families.firstOrNull().orEmpty()
)
