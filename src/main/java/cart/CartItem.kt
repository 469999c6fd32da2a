package cart

/** One colour in the samples cart with the sample types it offers and the count of each. */
data class CartItem(
    val identifier: String,
    val name: String,
    val availableTypes: List<ColorFilter>,
    val colorChipQuantity: Int,
    val peelStickQuantity: Int,
)
