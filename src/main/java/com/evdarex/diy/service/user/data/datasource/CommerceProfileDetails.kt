package com.evdarex.diy.service.user.data.datasource

import kotlinx.serialization.Serializable

/**
 * Serializable profile record sent inside CreateProfileRequestBody. Every field is non-null and
 * has no default, so decoding fails whenever any key is missing.
 */
@Serializable
data class CommerceProfileDetails(
    val firstName: String,
    val lastName: String,
    val country: String,
    val email: String,
    val profileId: String,
    val professionalType: String,
    val personaType: String,
    val origin: String,
    val zipCode: String,
    val phone: String,
    val commerceId: String,
    val receiveEmail: Boolean,
    val profileType: String
)
