/*
 * Carries an order address serialized with kotlinx.serialization.
 */
package com.evdarex.diy.service.order.data.api.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so instances can be built, or decoded, with any field
 * left out.
 */
@Serializable
data class OrderAddressRequest(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val address1: String = "",
    val city: String = "",
    val state: String = "",
    val postal: String = "",
    val address2: String = "",
    val country: String = ""
)
