/*
 * Wraps a GigyaError as a "Gigya Authentication Error" whose factory builds a
 * GigyaAuthenticationErrorException, passing status before message.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

data class AuthenticationError(
    override val gigyaError: GigyaError
) : AuthError<GigyaAuthenticationErrorException>(
    gigyaError,
    "Gigya Authentication Error",
    { code, message, callId, status, data -> GigyaAuthenticationErrorException(code, status, message, callId, data) }
) {
    override fun toString(): String = "Authentication(gigyaError=$gigyaError)"
}
