/*
 * Serializable record of a full-update time, where date is decoded by
 * LongOrEmptyStringAsNullSerializer and is null when missing.
 */
package com.evdarex.diy.service.colors.domain.model

import app.colors.data.LongOrEmptyStringAsNullSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ColorDataFullUpdate(
    @Serializable(with = LongOrEmptyStringAsNullSerializer::class)
    val date: Long? = null
)
