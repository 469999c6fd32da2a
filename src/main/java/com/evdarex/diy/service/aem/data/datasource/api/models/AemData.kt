/*
 * Serializable holder for one ContainerModelList, which decoding requires because it has no
 * default.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AemData(
    val containerModelList: ContainerModelList
)
