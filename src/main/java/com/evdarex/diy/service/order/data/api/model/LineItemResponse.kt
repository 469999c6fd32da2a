/*
 * Models one order line item decoded with kotlinx.serialization.
 */
package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Only totalTax may be missing from input; it then decodes as null.
 */
@Serializable
data class LineItemResponse(
    val sku: String,
    val quantity: Int,
    val skuType: String,
    val colorNumber: String,
    val totalTax: Double? = null,
    val price: Double,
    val totalAdjustment: Double,
    val active: Boolean,
)
