/*
 * Holds the order's payment session details in one state flow that is exposed under two names.
 */
package app.payment.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DefaultResultStore : OrderFormSource {
    override val stateFlow: MutableStateFlow<PaymentSessionDetailsModel> = MutableStateFlow(PaymentSessionDetailsModel())

    // publicFlow aliases stateFlow, which starts with a fresh PaymentSessionDetailsModel.
    override val publicFlow: MutableStateFlow<PaymentSessionDetailsModel> = stateFlow

    /**
     * Applies change atomically. Both names share one flow, so the result is seen through either.
     */
    fun updatePublicFlow(change: PaymentSessionDetailsModel.() -> PaymentSessionDetailsModel) {
        publicFlow.update { it.change() }
    }
}
