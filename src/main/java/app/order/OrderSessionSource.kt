package app.order

import app.payment.model.OrderFormSource
import kotlinx.coroutines.flow.MutableStateFlow

/** The order being placed: its details (id, line items, tax, delivery fee) and payment session. */
interface OrderSessionSource {
    val detailsFlow: MutableStateFlow<OrderDetailsModel>

    fun getPaymentSource(): OrderFormSource

    fun getDetailsState(): MutableStateFlow<OrderDetailsModel>
}
