package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

// Gigya error
data class PasswordChange(
	override val gigyaError: GigyaError,
) : AuthError<GigyaPasswordChangeErrorException>(gigyaError,
												 "Gigya Password Change Error",
												 PasswordChangeErrorFactory)
