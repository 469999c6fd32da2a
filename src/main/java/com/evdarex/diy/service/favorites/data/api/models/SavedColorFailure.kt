/*
 * Serializable error entry pairing a color id with its message.
 */
package com.evdarex.diy.service.favorites.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class SavedColorFailure(
    val colorId: String,
    val errorMsg: String
)
