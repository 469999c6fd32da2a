/*
 * Holds the TAG_SW subscription, using a default instance when input lacks it.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.Serializable

@Serializable
data class Subscriptions(val TAG_SW: TAGSWSubscription = TAGSWSubscription())
