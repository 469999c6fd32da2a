/*
 * One cart colour: its parsed colour, the quantity per sample type, and prices that default to
 * 0.0.
 */
package palette

import cart.ColorFilter

data class ColorSample(
    val identifier: String,
    val name: String,
    val colorInt: Int,
    val typesToQuantity: Map<ColorFilter, Int>,
    val totalPrice: Double = 0.0,
    val discountedAmount: Double = 0.0
)
