package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

/**
 * Passes the exception constructor so AuthError can build the matching exception type.
 */
data class InvalidSessionError(
    override val gigyaError: GigyaError
) : AuthError<GigyaInvalidSessionErrorException>(
    gigyaError,
    "Invalid Session",
    ::GigyaInvalidSessionErrorException
) {
    override fun toString(): String = "InvalidSession(gigyaError=$gigyaError)"
}
