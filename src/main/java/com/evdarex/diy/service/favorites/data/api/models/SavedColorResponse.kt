/*
 * Serializable saved-color record from the API; one description, several color numbers, dates kept
 * as strings.
 */
package com.evdarex.diy.service.favorites.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class SavedColorResponse(
    val identifier: String,
    val colorNumbers: List<String>,
    val description: String,
    val origin: String,
    val type: String,
    val createdDate: String,
    val updatedDate: String,
)
