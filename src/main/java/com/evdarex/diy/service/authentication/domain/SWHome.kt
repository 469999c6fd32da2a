/*
 * Holds an anniversary month, using the default when decoding input lacks it.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.Serializable

@Serializable
data class SWHome(val anniversaryMonth: String = "")
