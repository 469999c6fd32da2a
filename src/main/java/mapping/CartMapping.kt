package mapping

import app.cart.CartItemEntityModel
import cart.CartItem
import cart.ColorFilter

/** A stored cart row as the cart's domain model. */
fun CartItemEntityModel.toTypedModel(): CartItem = CartItem(
    identifier = identifier,
    name = name,
    availableTypes = availableTypes.map { ColorFilter.fromString(it) },
    colorChipQuantity = colorChipQuantity,
    peelStickQuantity = peelStickQuantity,
)
