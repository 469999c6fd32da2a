package com.evdarex.diy.service.user.data.datasource

import kotlinx.serialization.Serializable

/**
 * Decoded reply to profile creation. All four strings are required, so a missing token fails
 * deserialization.
 */
@Serializable
data class CreateProfileResponse(
    val profileId:String,
    val wcToken:String,
    val wcTrustedToken:String,
    val commerceID:String
)
