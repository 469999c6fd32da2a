package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.network.GigyaError

// Gigya error
data class RegisterAccount(
	override val gigyaError: GigyaError,
) : AuthError<GigyaCreateAccountErrorException>(gigyaError,
												"Gigya Register Error",
												RegisterAccountErrorFactory)
