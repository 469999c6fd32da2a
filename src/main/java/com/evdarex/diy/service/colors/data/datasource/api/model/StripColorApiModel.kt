/*
 * Serializable record for one color on a strip, where every field is a string and only name may be
 * null.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class StripColorApiModel(
    val number: String,
    val stripNumber: String,
    val name: String?,
    val colorUrl: String,
    val hex: String,
    val stripPosition: String
)
