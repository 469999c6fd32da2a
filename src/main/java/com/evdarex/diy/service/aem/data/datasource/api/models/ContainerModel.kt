/*
 * Serializable record of one container: its path, name, id, metadata and the content fragments it
 * holds.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ContainerModel(
    val path: String,
    val metadata: Metadata,
    val name: String,
    val contentFragments: List<ContentFragment>,
    val id: String,
)
