/*
 * Immutable cart entry: id, name, allowed types and two separate quantities.
 */
package app.cart

 data class CartItemEntityModel(
    val identifier: String,
    val name: String,
    val availableTypes: List<String>,
    val colorChipQuantity: Int,
    val peelStickQuantity: Int
)
