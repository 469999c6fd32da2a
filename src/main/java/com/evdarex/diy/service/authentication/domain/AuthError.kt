/*
 * Pairs a GigyaError with a fallback message and a factory that builds its matching exception
 * type.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

sealed class AuthError<Exception : GigyaErrorException>(
	open val gigyaError: GigyaError,
	open val message: String,
	open val factory: (Int, String, String?, Int, String?) -> Exception,
)
