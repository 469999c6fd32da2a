/*
 * Serializable body text; the plaintext may be absent from input and then defaults to null.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BodyCopy(
    val plaintext: String? = null
)
