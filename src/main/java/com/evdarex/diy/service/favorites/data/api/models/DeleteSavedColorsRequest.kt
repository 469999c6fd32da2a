/*
 * Serializable body listing the identifiers of the colors to delete.
 */
package com.evdarex.diy.service.favorites.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteSavedColorsRequest(
    val colorIdentifiers: List<String>,
)
