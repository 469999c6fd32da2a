package cart

/** One sample a colour offers, as the sample sheet shows it; isSelected marks it for the cart. */
data class SampleModel(
    val color: String,
    val type: ColorFilter,
    val name: String,
    val hex: String,
    val description: String,
    val isSelected: Boolean = false,
)
