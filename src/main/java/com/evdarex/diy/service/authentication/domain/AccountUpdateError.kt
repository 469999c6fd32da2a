package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

/**
 * The exception comes from a constructor reference, unlike the fetch error's FACTORY.
 */
data class AccountUpdateError(val gigyaError: GigyaError) : AuthError(
    gigyaError = gigyaError,
    description = "Gigya Account Update Error",
    factory = ::GigyaAccountUpdateErrorException
) {
    override fun toString(): String = "AccountUpdate(gigyaError=$gigyaError)"
}
