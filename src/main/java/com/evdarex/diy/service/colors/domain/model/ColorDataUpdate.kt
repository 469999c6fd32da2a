/*
 * Serializable update payload holding one full-update record plus group and per-color update
 * lists, each falling back to an empty default when absent.
 */
package com.evdarex.diy.service.colors.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ColorDataUpdate(
    val fullUpdate: ColorDataFullUpdate = ColorDataFullUpdate(),
    val groupUpdates: List<ColorDataUpdateDetails> = listOf(),
    val individualColorUpdates: List<ColorDataUpdateDetails> = listOf()
)
