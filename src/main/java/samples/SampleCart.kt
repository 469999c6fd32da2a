package samples

import app.cart.CartItemEntityModel
import app.events.EventRegistry
import cart.CartRepository
import cart.ColorFilter

/** A colour's samples to put in the cart: the sample types it offers and how many chips and peel-and-sticks. */
data class AddSampleToCartEvent(
    val colorIdentifier: String,
    val colorName: String,
    val types: List<ColorFilter>,
    val colorChipQuantity: Int,
    val peelStickQuantity: Int,
)

/** Puts samples in the cart kept on this device; a colour already there gets the new quantities. */
class SampleCartRepository(private val cart: CartRepository) {
    suspend fun addSamples(events: List<AddSampleToCartEvent>) {
        cart.cartDao.insertAll(
            events.map {
                CartItemEntityModel(it.colorIdentifier, it.colorName, it.types.map { type -> type.name }, it.colorChipQuantity, it.peelStickQuantity)
            }
        )
    }
}

/** The analytics events of adding samples to the cart. */
class SampleAnalytics {
    fun logAddToCart(identifiers: List<String>, names: List<String>) {
        EventRegistry.eventBus.tag("Analytics").log("add_to_cart ids=$identifiers names=$names")
    }
}
