/*
 * Profile record for kotlinx.serialization; no property has a default, so a missing field fails
 * decoding.
 */
package com.evdarex.diy.service.user.data.datasource

import kotlinx.serialization.Serializable

@Serializable
data class FetchProfileResponse(
    val profileId: String,
    val firstName: String,
    val lastName: String,
    val country: String,
    val zipCode: String,
    val phone: String,
    val professionalType: String,
    val personaType: String,
)
