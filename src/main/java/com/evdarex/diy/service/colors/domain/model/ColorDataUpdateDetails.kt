/*
 * Serializable entry pairing an identifier with a date decoded by
 * LongOrEmptyStringAsNullSerializer; missing fields take their declared defaults.
 */
package com.evdarex.diy.service.colors.domain.model

import app.colors.data.LongOrEmptyStringAsNullSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ColorDataUpdateDetails(
    val identifier: String = "",
    @Serializable(with = LongOrEmptyStringAsNullSerializer::class)
    val date: Long? = null
)
