/*
 * Serializable wrapper whose items list carries the decoded container records.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ContainerModelList(
    val items: List<ContainerModel>,
)
