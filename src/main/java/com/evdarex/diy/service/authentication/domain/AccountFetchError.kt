/*
 * Represents a failed Gigya account fetch as an AuthError whose exceptions are built by the shared
 * account-fetch factory.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

data class AccountFetchError(override val gigyaError: GigyaError) : AuthError<GigyaAccountFetchErrorException>(
    gigyaError = gigyaError,
    message = "Gigya Account Fetch Error",
    factory = GigyaAccountFetchErrorFactory.FACTORY,
) {
    override fun toString(): String = "AccountFetch(gigyaError=$gigyaError)"
}
