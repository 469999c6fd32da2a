/*
 * Serializable sample item in which every property has a default, so a missing key decodes to an
 * empty or zero value.
 */
package com.evdarex.diy.service.samples.data.datasource

import kotlinx.serialization.Serializable

@Serializable
data class SampleApiResponse(
    val sku: String = "",
    val itemType: String = "",
    val active: Boolean = false,
    val basePrice: Double = 0.0,
    val description: String = "",
    val color: String = "",
    val colors: List<String> = emptyList(),
)
