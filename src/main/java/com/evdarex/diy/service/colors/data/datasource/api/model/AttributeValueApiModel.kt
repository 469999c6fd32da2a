/*
 * Serializable holder for one string value belonging to an attribute.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributeValueApiModel(
    val value: String
)
