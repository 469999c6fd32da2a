package app.cart.ui

import cart.ColorFilter

/**
 * One sample type of a colour in the cart: whether it is chosen, whether the colour offers it, and
 * how many are ordered. Colour chips are free; a peel-and-stick sample costs 3.95, or 3.50 each
 * when the order holds four or more of them (bulk).
 */
data class CartColorUi(
    val type: ColorFilter,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val quantity: Int,
) {
    /** The price of this line, null for free samples. */
    fun price(bulk: Boolean): Double? =
        if (type == ColorFilter.PS) quantity * (if (bulk) 3.50 else 3.95) else null
}

/** The name the cart's preview data gives the same model. */
typealias SampleOption = CartColorUi
