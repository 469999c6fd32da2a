/*
 * Serializable API model pairing an identifier with a nullable list of attribute values.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributeApiModel(
    val identifier: String,
    val attributeValues: List<AttributeValueApiModel>?
)
