/*
 * Serializable item in a batch save, with timestamp kept as text.
 */
package com.evdarex.diy.service.favorites.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BatchSaveColor(
    val colorNumber: String,
    val description: String,
    val createdTimestamp: String,
)
