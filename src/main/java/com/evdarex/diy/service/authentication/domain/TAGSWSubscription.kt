/*
 * Holds tips settings, using a default Tips instance when input lacks it.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.Serializable

@Serializable
data class TAGSWSubscription(val tips: Tips = Tips())
