/*
 * Serializable account profile fields. Every property has a default, so a missing key decodes to
 * that default.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.Serializable

@Serializable
data class AccountData(
    val addressLine2: String = "",
    val mobileNumber: String = "",
    val personaType: String = "",
    val home: SWHome = SWHome()
)
