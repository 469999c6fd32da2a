/*
 * Builds the order request from the current line items. Each item is matched to a session variant
 * by identifier and sampleType, and becomes a LineItemRequest with that variant's id and the
 * item's quantity.
 */
package app.order

import com.evdarex.diy.service.order.data.api.model.CreateOrderRequest
import com.evdarex.diy.service.order.data.api.model.LineItemRequest
import samples.SessionStore

class CreateOrderRequestMapper(
    private val store: Crypto,
    private val source: SessionStore,
) {

    suspend fun buildOrderRequest(): CreateOrderRequest {
        // store must be an OrderDetailsStore, or this cast throws. Only the flow's current value
        // is read.
        val orderableItems = (store as OrderDetailsStore)
            .detailsFlow.value.lineItems
        val variants = source.loadLineItemMap()

        val lineItemRequests = orderableItems.mapNotNull { orderableItem ->
            val addableVariant = variants[orderableItem.identifier]
                ?.find {
                    // Both sides are lowercased, so "ps" matches a variant named "PS". A null
                    // sampleType never matches, and find keeps the first hit.
                    it.name.lowercase() == orderableItem.sampleType?.lowercase() }
            if (addableVariant != null) {
                LineItemRequest(addableVariant.id, orderableItem.quantity)
            } else {
                // Items with no map entry or no matching variant are dropped without error.
                null
            }
        }

        return CreateOrderRequest(
            lineItemRequests,
            newsletterOptIn = false
        )
    }

}
