/*
 * Keeps the current order details in a MutableStateFlow and mirrors the order id into the payment
 * form source's state.
 */
package app.order

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.payment.model.DefaultResultStore
import app.payment.model.OrderFormSource

class OrderDetailsStore(
    private val store: OrderFormSource,
) : Crypto {

    private val detailsState = MutableStateFlow(OrderDetailsModel())

    /**
     * Exposes the mutable flow itself, so holders can write to it as well as collect from it.
     */
    override val detailsFlow = detailsState

    /**
     * store must be a DefaultResultStore, or the cast throws. The two updates are separate, so a
     * collector can see the new orderId in the form source before detailsState changes.
     */
    override fun setOrderIds(orderId: String, userId: String) {
        (store as DefaultResultStore).stateFlow.update { it.copy(orderId = orderId) }
        detailsState.update { it.copy(
            id = orderId,
            userId = userId,
        ) }
    }

    override fun setLineItems(lineItems: ArrayList<OrderItem>) {
        detailsState.update { it.copy(lineItems = lineItems) }
    }

    override fun getPaymentSource() = store

    override fun getDetailsState() = detailsState
}
