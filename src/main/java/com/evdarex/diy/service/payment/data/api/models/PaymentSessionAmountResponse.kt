/*
 * Serializable currency and amount, both required; the amount is kept as text, not a number.
 */
package com.evdarex.diy.service.payment.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSessionAmountResponse(
    val currency: String,
    val amount: String,
)
