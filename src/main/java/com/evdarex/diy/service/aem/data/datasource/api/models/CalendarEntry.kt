/*
 * Serializable name and value string pair, both of which decoding requires.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CalendarEntry(
    val name: String,
    val value: String
)
