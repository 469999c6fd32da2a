/*
 * Sorts cart changes by total quantity. Items with any colour-chip or peel-stick count go to the
 * line-item cache and are inserted through the cart DAO. Items with both counts at 0 are deleted
 * by identifier. Adding one selection to the cart runs the same path with a one-item list.
 */
package palette

import app.cart.CartItemEntityModel
import app.order.Crypto
import app.user.session.ReportRepository
import cart.CartItem
import app.cart.ui.toCartItem
import app.scoring.SelectUiModel
import app.order.toLineItems
import cart.CartRepository as ApiCartRepository

class ColorSampleSaver(
    private val apiClient: ApiCartRepository,
    private val cacheStore: Crypto,
) : ReportRepository, CartSource {

    override suspend fun saveSamples(list: List<CartItem>) {
        // For example, chip 1 with peel 0 is kept, while chip 0 with peel 0 is deleted.
        val partitioned = list.partition { it.peelStickQuantity + it.colorChipQuantity > 0 }
        val withQuantity = partitioned.first
        val lineItems = toLineItems(withQuantity)
        cacheStore.setLineItems(lineItems)
        apiClient.cartDao.insertAll(
            withQuantity.map { CartItemEntityModel(it.identifier, it.name, it.availableTypes.map { filter -> filter.name }, it.colorChipQuantity, it.peelStickQuantity) }
        )
        apiClient.deleteItems(partitioned.second.map { it.identifier })
    }

    /** A colour's row with its new counts; both at 0 take it out of the cart. */
    override suspend fun addToCart(model: SelectUiModel) = saveSamples(listOf(model.toCartItem()))
}
