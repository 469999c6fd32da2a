/*
 * Carries linking details; any provider except "site" counts as external.
 */
package com.evdarex.diy.service.authentication.domain

data class AccountLinkingData(
    val regToken: String = "",
    val email: String = "",
    val provider: String = "",
) {
    val isExternalProvider: Boolean
        get() = provider != "site"
}
