/*
 * Serializable recursive colour family node whose nullable subgroups list holds nested families of
 * the same type.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ColorFamilyApiModel(
    val id: Int,
    val identifier: String,
    val groupDescription: GroupDescriptionApiModel?,
    val subgroups: List<ColorFamilyApiModel>?
)
