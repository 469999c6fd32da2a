package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Paint perks request DTO.
 */
@Serializable
data class PrireVanRequest(
    val orderId: String
)
