/*
 * Nested session metadata; decoding fails when polId is absent.
 */
package com.evdarex.diy.service.payment.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class SessionMetaData(
    val polId:String
)
