/*
 * Describes one account as kotlinx.serialization decodes it; every field is required and non-null.
 */
package com.evdarex.diy.service.user.data.datasource

import kotlinx.serialization.Serializable

@Serializable
data class DIYAccountResponse(
    val accountNumber: String,
    val accountType: String,
    val isDefault: Boolean,
    val status: List<String>,
)
