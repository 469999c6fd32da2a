/*
 * Sealed exception family for session failures; InvalidSession carries the Gigya error.
 */
package com.evdarex.diy.service.authentication.data

import com.gigya.android.sdk.network.GigyaError

sealed class GigyaSessionException : GigyaException(null) {
    data class InvalidSession(val error: GigyaError) : GigyaSessionException()
}
