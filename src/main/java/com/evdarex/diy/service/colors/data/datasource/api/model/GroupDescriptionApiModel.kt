/*
 * Every field defaults to an empty string, so absent keys still decode; only lastUpdatedStamp
 * rejects an explicit null.
 */
package com.evdarex.diy.service.colors.data.datasource.api.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupDescriptionApiModel(
    val description: String? = "",
    val name: String? = "",
    val stepName: String? = "",
    val lastUpdatedStamp: String = ""
)
