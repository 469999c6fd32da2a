/*
 * Holds email subscription settings, using a default instance when input lacks it.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.Serializable

@Serializable
data class Tips(val email: EmailSubscription = EmailSubscription())
