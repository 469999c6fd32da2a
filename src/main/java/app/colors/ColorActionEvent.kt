package app.colors

import androidx.compose.ui.graphics.Color
import app.color2.Labeled

/**
 * A colour as the colour lists show it: its swatch and label colours, its name and number, whether
 * it is selected or in the cart, and its details for the colour's card.
 */
interface ColorActionEvent {
    val id: Int
    val name: String
    val isSelected: Boolean
    val isAddedToCart: Boolean
    val swNumber: String
    val labelColor: Color
    val color: Color
    val label: Labeled

    /** Whether the list offers to remove the colour. */
    val isRemovable: Boolean get() = false

    fun toDetailsModel(): Labeled = label

    // The same colour as the colour-detail lists name it (app.colordetail.ColorUiModel).
    val selected: Boolean get() = isSelected
    val spacedIdentifier: String get() = swNumber
    /** The label colour, as a packed Compose colour. */
    val contrastValue: Long get() = labelColor.value.toLong()
    /** The swatch colour, as a packed Compose colour. */
    val luminance: Long get() = color.value.toLong()
}
