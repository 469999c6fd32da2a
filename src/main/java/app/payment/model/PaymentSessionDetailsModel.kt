/*
 * Carries the details of a payment session; every field has a default, so an instance can be built
 * with no arguments.
 */
package app.payment.model

import googlepay.CheckoutSession

data class PaymentSessionDetailsModel (
    val sessionData: String = "",
    val sessionId: String = "",
    val merchantAccount: String = "",
    val orderId: String = "",
    val orderTotal: Long = 0L,
    val clientToken: String = "",
    val storeNumber: String = "70C100",
    val polId: String = "",
    val googlePayComponentData: CheckoutSession? = null
)
