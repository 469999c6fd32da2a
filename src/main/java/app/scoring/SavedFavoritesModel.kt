/*
 * Holds one favorite color as an immutable data class that serves as both a ColorActionEvent and a
 * NamedItem. Its label and darkness come from a ColorDetailedInfoDataUiModel built from its
 * number, name and label colour.
 */
package app.scoring

import app.color2.ColorDetailedInfoDataUiModel
import app.color2.Labeled
import app.colors.ColorActionEvent
import app.colors.NamedItem
import v2.ColorPalette

data class SavedFavoritesModel(
    override val id: Int, override val name: String, override val isSelected: Boolean = false,
    override val isAddedToCart: Boolean = false,
    override val swNumber: String,
    override val labelColor: ColorPalette,
    override val color: ColorPalette,
    val isFavorite: Boolean = true
): ColorActionEvent, NamedItem {
    /**
     * Built once at construction as a body property, so it is left out of equals, hashCode and
     * copy's parameters; isDark is true only when labelColor is exactly ColorPalette.White.
     */
    val colorModel = ColorDetailedInfoDataUiModel(
        identifier = swNumber,
        name = name,
        isDark = labelColor == ColorPalette.White
    )
    override val label: Labeled
        get() = colorModel
    // The colour as the colour lists open it: its number, and the label colour on its swatch.
    override val identifier: String get() = swNumber
    override val isDark: Boolean get() = colorModel.isDark
    override val textColor: ColorPalette get() = labelColor
    override val isRemovable: Boolean
        get() = false

    companion object {
        /**
         * Copies every field except isSelected, which gives the same result as copy(isSelected =
         * selected).
         */
        fun withSelected(model: SavedFavoritesModel, selected: Boolean): SavedFavoritesModel =
            SavedFavoritesModel(
                id = model.id,
                name = model.name,
                isSelected = selected,
                isAddedToCart = model.isAddedToCart,
                swNumber = model.swNumber,
                labelColor = model.labelColor,
                color = model.color,
                isFavorite = model.isFavorite
            )
    }
}
