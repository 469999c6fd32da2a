package com.evdarex.diy.service.favorites.data.api.models

import kotlinx.serialization.Serializable

/**
 * The account's answer to a batch save or delete: the colours it now holds, and those it refused.
 */
@Serializable
data class SavedColorsResponse(
    val failures: List<SavedColorFailure>,
    val data: List<SavedColorResponse>,
)
