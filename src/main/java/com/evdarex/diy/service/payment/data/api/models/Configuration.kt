/*
 * Serializable pair of merchant identifiers; both fields are required when decoding.
 */
package com.evdarex.diy.service.payment.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    val gatewayMerchantId: String,
    val merchantId: String,
)
