package com.evdarex.diy.service.user.data.datasource

import kotlinx.serialization.Serializable

/**
 * Puts CommerceProfileDetails under a profile key, the shape of the create-profile JSON body.
 */
@Serializable
data class CreateProfileRequestBody(
    val profile:CommerceProfileDetails
)
