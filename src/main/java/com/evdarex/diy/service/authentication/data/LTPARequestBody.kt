/*
 * Serializable body that carries a JWT and a logon ID together.
 */
package com.evdarex.diy.service.authentication.data

import kotlinx.serialization.Serializable

@Serializable
internal data class LTPARequestBody(
    val jwt: String,
    val logonId: String,
)
