/*
 * Name and type are required when decoding; missing brands or configuration become null.
 */
package com.evdarex.diy.service.payment.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val brands: List<String>? = null,
    val name: String,
    val type: String,
    val configuration: Configuration? = null
)
