package samples

import cart.ColorFilter

/** A colour's samples to put in the cart: the sample types it offers and how many chips and peel-and-sticks. */
data class AddSampleToCartEvent(
    val colorIdentifier: String,
    val colorName: String,
    val types: List<ColorFilter>,
    val colorChipQuantity: Int,
    val peelStickQuantity: Int,
)
