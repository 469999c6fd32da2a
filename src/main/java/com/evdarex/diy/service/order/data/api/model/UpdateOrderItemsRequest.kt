package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Update order line items request DTO.
 */
@Serializable
data class UpdateOrderItemsRequest(
    val lineItems: List<LineItemRequest>,
    val clientToken: String,
    val userId: String
)
