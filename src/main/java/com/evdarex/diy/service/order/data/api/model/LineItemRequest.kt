/*
 * Serializable line item naming a SKU and its quantity.
 */
package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LineItemRequest(
    val sku: String,
    val quantity: Int
)
