/*
 * Serializable metadata in which either list missing from the input decodes as an empty list.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val stringArrayMetadata: List<String> = emptyList(),
    val calendarMetadata: List<CalendarEntry> = emptyList()
)
