/*
 * Wraps a GigyaError as an "Invalid Session" error whose factory builds a
 * GigyaInvalidSessionErrorException, passing status ahead of message.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

data class InvalidSessionError(
    override val gigyaError: GigyaError
) : AuthError<GigyaInvalidSessionErrorException>(
    gigyaError,
    "Invalid Session",
    { code, message, callId, status, data -> GigyaInvalidSessionErrorException(code, status, message, callId, data) }
) {
    override fun toString(): String = "InvalidSession(gigyaError=$gigyaError)"
}
