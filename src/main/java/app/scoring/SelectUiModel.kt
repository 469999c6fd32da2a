package app.scoring

import app.cart.ui.CartColorUi
import v2.ColorPalette

/**
 * Pairs one color with its two cart entries, colorChip and peelAndStick.
 */
data class SelectUiModel(
    val swIdentifier: String,
    val name: String,
    val color: ColorPalette,
    val colorChip: CartColorUi,
    val peelAndStick: CartColorUi
) {
    /** The colour's number and name, as the order summary shows them. */
    val colorNumber: String get() = swIdentifier
    val colorName: String get() = name
}
