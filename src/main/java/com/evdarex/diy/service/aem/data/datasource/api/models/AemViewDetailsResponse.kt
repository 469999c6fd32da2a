/*
 * Serializable wrapper whose required data field carries the AemData payload.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AemViewDetailsResponse(
    val data: AemData
)
