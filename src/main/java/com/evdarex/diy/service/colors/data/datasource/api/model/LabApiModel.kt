/*
 * Holds three string fields, each left empty when its key is absent from the input.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LabApiModel(
    val A: String = "",
    val B: String = "",
    val L: String = ""
)
