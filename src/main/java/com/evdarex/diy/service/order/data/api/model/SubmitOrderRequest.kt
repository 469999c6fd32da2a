package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Submit order request DTO.
 */
@Serializable
data class SubmitOrderRequest(
    val authId: String
)
