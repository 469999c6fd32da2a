/*
 * Serializable card model; decoding fails unless every field without a default is present.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

/**
 * secondaryId, secondaryIdType and colorHexValue default to null, so payloads may leave them out.
 */
@Serializable
data class ColorCard(
    val path: String,
    val metadata: Metadata,
    val type: String,
    val title: String,
    val subtitle: String,
    val bodyCopy: BodyCopy,
    val image: Image,
    val id: String,
    val secondaryId: String? = null,
    val secondaryIdType: String? = null,
    val colorHexValue: String? = null
)
