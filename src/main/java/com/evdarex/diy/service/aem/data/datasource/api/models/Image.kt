/*
 * Serializable holder for one image reference, decoded from its path string.
 */
package com.evdarex.diy.service.aem.data.datasource.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Image(val path: String)
