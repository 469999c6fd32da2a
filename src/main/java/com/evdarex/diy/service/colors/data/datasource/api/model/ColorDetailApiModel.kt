package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

/**
 * API-layer model for a single color's details.
 */
@Serializable
data class ColorDetailApiModel(
    val colorNumber: String,
    val colorNumberDisplay: String = "",
    val coordinatingColors: List<CoordinatingColorApiModel>? = null,
    val description: List<String> = emptyList(),
    val id: Int,
    val name: String? = "",
    val lrv: String = "",
    val colorFamilyNames: List<String>? = null,
    val brandedCollectionNames: List<String>? = emptyList(),
    val brandKey: String = "",
    val red: String = "",
    val green: String = "",
    val blue: String = "",
    val hue: String = "",
    val saturation: String = "",
    val lightness: String = "",
    val hex: String = "",
    val colorStripColors: List<StripColorApiModel> = emptyList(),
    val similarColors: List<SimilarColorApiModel>? = null,
    val ignore: String = "",
    val status: String = "",
    val lab: LabApiModel = LabApiModel(),
    val attributes: List<AttributeApiModel>? = null,
    val isExterior: Boolean = false,
    val isInterior: Boolean = false,
)
