/*
 * Represents a failed Gigya account update as an AuthError that builds its exception from an
 * inline factory.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

/**
 * The factory lambda receives code, message, callId, status and data, and reorders them to match
 * the exception constructor.
 */
data class AccountUpdateError(override val gigyaError: GigyaError) : AuthError<GigyaAccountUpdateErrorException>(
    gigyaError = gigyaError,
    message = "Gigya Account Update Error",
    factory = { code, message, callId, status, data -> GigyaAccountUpdateErrorException(code, status, message, callId, data) }
) {
    override fun toString(): String = "AccountUpdate(gigyaError=$gigyaError)"
}
