/*
 * Serializable response wrapping a required list of PaymentMethod entries; an empty list is
 * accepted.
 */
package com.evdarex.diy.service.payment.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentsResponse(
    val paymentMethods: List<PaymentMethod>,
)
