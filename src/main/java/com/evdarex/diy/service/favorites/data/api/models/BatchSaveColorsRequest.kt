/*
 * Serializable wrapper holding every color sent in one batch save.
 */
package com.evdarex.diy.service.favorites.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BatchSaveColorsRequest(
    val singleColors: List<BatchSaveColor>
)
