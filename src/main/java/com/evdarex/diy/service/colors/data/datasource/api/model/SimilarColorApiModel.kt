/*
 * Holds a decoded similar color; every field is required, and only name may be null.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SimilarColorApiModel(
    val number: String,
    val name: String?,
    val colorUrl: String,
    val hex: String
)
