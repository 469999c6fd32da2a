package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.Serializable

/**
 * Serializable flag. An absent field decodes as false, meaning not subscribed.
 */
@Serializable
data class EmailSubscription(
    val isSubscribed: Boolean = false
)
