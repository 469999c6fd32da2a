/*
 * Serializable response holding order and user ids, line items and an optional client token.
 */
package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemsUpdateResponse(
    val orderId: Int,
    val userId: Int,
    val clientToken: String? = null,
    val lineItems: List<LineItemResponse>,
)
