/*
 * Describes one content item decoded with kotlinx.serialization, nesting Metadata, Image, BodyCopy
 * and ColorCard values.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails if path, metadata or id is missing; any other absent key decodes as null.
 */
@Serializable
data class ContentFragment(
    val path: String,
    val metadata: Metadata,
    val title: String? = null,
    val subtitle: String? = null,
    val cards: List<ColorCard>? = null,
    val linkObject: String? = null,
    val id: String,
    val secondaryId: String? = null,
    val secondaryIdType: String? = null,
    val type: String? = null,
    val bodyCopy: BodyCopy? = null,
    val image: Image? = null,
    val linkText: String? = null,
    val internalLink: String? = null,
    val externalLink: String? = null,
    val linkAriaLabel: String? = null,
)
