package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Paint perks response DTO.
 */
@Serializable
data class PrireVanResponse(
    val status: Boolean
)
