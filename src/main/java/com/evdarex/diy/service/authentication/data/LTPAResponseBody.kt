/*
 * Serializable response with a personalization ID, a user ID and two WC token strings.
 */
package com.evdarex.diy.service.authentication.data

import kotlinx.serialization.Serializable

@Serializable
internal data class LTPAResponseBody(
    val personalizationID: String,
    val wcToken: String,
    val userId: String,
    val wcTrustedToken: String,
)
