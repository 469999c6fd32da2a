/*
 * Holds a color summary decoded by kotlinx.serialization; name may be null, and every other field
 * is required.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ColorSummaryApiModel(
    val colorId: Int,
    val identifier: String,
    val name: String?,
    val hex: String,
    val stripNumber: String,
    val stripPosition: String,
    val colorUrl: String
)
