package app.payment.model

import kotlinx.coroutines.flow.MutableStateFlow

/** The payment session of the order being placed (ids, total, the payment service's session). */
interface OrderFormSource {
    val publicFlow: MutableStateFlow<PaymentSessionDetailsModel>
    val stateFlow: MutableStateFlow<PaymentSessionDetailsModel>
}
