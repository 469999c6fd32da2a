/*
 * Holds a payment session decoded with kotlinx.serialization; every field is required, so a
 * missing key fails decoding.
 */
package com.evdarex.diy.service.payment.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSessionResponse(
    val merchantAccount: String,
    val reference: String,
    val id: String,
    val sessionData: String,
    val metadata: SessionMetaData,
    val amount: PaymentSessionAmountResponse,
    val returnUrl: String
)
