/*
 * Turns a Gigya SDK error into a GigyaException through GigyaErrorMapper.
 */
package com.evdarex.diy.service.authentication.data

import com.gigya.android.sdk.network.GigyaError

fun GigyaError.toGigyaException(): GigyaException = GigyaErrorMapper.toGigyaException(this)
