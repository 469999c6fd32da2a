/*
 * Derives the colour-family screen's display data from the loaded family, splitting its subgroups
 * into a primary group, a secondary group and the remaining list entries. A subgroup's role comes
 * from looking up its collection by identifier and checking for a PrimaryAttribute or
 * SecondaryAttribute. All derived values are computed in the constructor, so each copy()
 * recomputes them.
 */
package app.colorfamily

import androidx.compose.ui.graphics.Color
import app.color2.DialogData
import app.colors.NamedItem
import app.colors2.ColorCollection
import app.colors2.ItemComparator
import app.colors2.PrimaryAttribute
import app.colors2.SecondaryAttribute
import app.palette.FullGroup

data class State(
    val identifier: String,
    val name: String,
    val imageRes: Int?,
    val featuredColor: NamedItem,
    val allSubgroups: List<FullGroup>,
    val expertPicksDescResId: Int?,
    val dialogData: DialogData?
) {
    private val nameLowercase: String = name.lowercase()
    /**
     * The first subgroup whose collection carries a PrimaryAttribute wins; with no match or an
     * unknown identifier it falls back to a default FullGroup().
     */
    val primaryGroup: FullGroup = allSubgroups.firstOrNull { paletteGroup ->
        val attributes = ColorCollection.findCollectionByIdentifier(paletteGroup.identifier)?.attributes
        !attributes.isNullOrEmpty() && attributes.any { attr ->
            attr is PrimaryAttribute
        }
    } ?: FullGroup()
    val secondaryGroup: FullGroup = allSubgroups.firstOrNull { paletteGroup ->
        val attributes = ColorCollection.findCollectionByIdentifier(paletteGroup.identifier)?.attributes
        !attributes.isNullOrEmpty() && attributes.any { attr ->
            attr is SecondaryAttribute
        }
    } ?: FullGroup()
    /**
     * At most 10 primary and 20 secondary swatches are kept; shorter groups give all their
     * colours.
     */
    val primaryColors: List<Color> = primaryGroup.allColors
        .take(10)
        .map { hex -> hex.color }
    val secondaryColors: List<Color> = secondaryGroup.allColors
        .take(20)
        .map { hex -> hex.color }
    /**
     * Drops subgroups equal to the chosen primary or secondary group, orders the rest with
     * ItemComparator(9) and keeps name and identifier pairs.
     */
    val colorEntries: List<Pair<String, String>> = allSubgroups
        .filter { it != this.secondaryGroup }
        .filter { it != this.primaryGroup }
        .sortedWith(ItemComparator(9))
        .map { paletteGroup -> Pair(paletteGroup.name, paletteGroup.identifier) }
}
