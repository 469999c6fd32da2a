package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Order details response DTO.
 */
@Serializable
data class OrderDetailsResponse(
    val orderId: Int,
    val userId: Int,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val address1: String = "",
    val address2: String? = null,
    val city: String = "",
    val state: String = "",
    val postal: String = "",
    val country: String = "",
    val clientToken: String? = null,
    val lineItems: List<LineItemResponse>,
    val deliveryFee: Double? = null
)
