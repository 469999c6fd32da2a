/*
 * Serializable order request listing line items, an optional client token, and a newsletter flag
 * encoded as an integer.
 */
package com.evdarex.diy.service.order.data.api.model

import com.evdarex.diy.core.data.retrofit.BooleanAsIntegerSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequest(
    val lineItems: List<LineItemRequest>,
    val clientToken: String? = null,
    @Serializable(with = BooleanAsIntegerSerializer::class) val newsletterOptIn: Boolean,
)
