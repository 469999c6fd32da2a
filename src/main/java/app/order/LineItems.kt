package app.order

import cart.CartItem
import cart.ColorFilter

/** The order's line items for cart items: one per sample type with a quantity. */
fun toLineItems(items: List<CartItem>): ArrayList<OrderItem> {
    val lineItems = ArrayList<OrderItem>()
    for (item in items) {
        if (item.colorChipQuantity > 0) {
            lineItems.add(OrderItem(item.identifier, item.name, ColorFilter.CC.name, item.colorChipQuantity))
        }
        if (item.peelStickQuantity > 0) {
            lineItems.add(OrderItem(item.identifier, item.name, ColorFilter.PS.name, item.peelStickQuantity))
        }
    }
    return lineItems
}
