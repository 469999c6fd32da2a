package app.favorites.ui

import androidx.compose.ui.graphics.Color
import app.colors.ColorActionEvent
import app.colors.ToggleState
import app.color2.ColorDetailedInfoDataUiModel
import app.color2.Labeled

data class AvailabilityAwareFavoritesModel(
    override val id: Int,
    override val name: String,
    override val isSelected: Boolean = false,
    override val isAddedToCart: Boolean = false,
    override val swNumber: String,
    override val labelColor: Color,
    override val color: Color,
    val isFavorite: Boolean = true,
    val isExterior: Boolean,
    val isInterior: Boolean
) : ColorActionEvent, ToggleState {

    override val label: Labeled
        get() = toDetailsModel()

    /** The availability filter keeps interior colours as active and exterior ones as expanded. */
    override fun isActive(): Boolean = isInterior

    override fun isExpanded(): Boolean = isExterior

    /**
     * Returns a new ColorDetailedInfoDataUiModel with this item's number, name, text colour and
     * favourite and cart flags.
     */
    override fun toDetailsModel(): Labeled =
        ColorDetailedInfoDataUiModel(
            identifier = swNumber,
            name = name,
            isDark = labelColor == Color.White,
            isFavorite = isFavorite,
            isAddedToCart = isAddedToCart
        )
}
