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
)
