/*
 * Turns an AuthError into a concrete exception through the error's own factory. It then passes
 * that exception, with the Gigya fields as extra data, to the ErrorReporter.
 */
package com.evdarex.diy.service.authentication.domain

import reporting.ErrorReporter

class AuthErrorReporter(
	private val reporter: ErrorReporter
) {
	fun report(
		authError: AuthError<out GigyaErrorException>,
	) {
		// The GigyaError's localized message is used first, and the AuthError's fixed message only
		// when that is null.
		val gigyaException = authError.factory(
			(authError.gigyaError).errorCode,
			(authError.gigyaError).localizedMessage ?: authError.message,
			authError.gigyaError.callId,
			authError.gigyaError.statusCode,
			authError.gigyaError.data
		)

		// The map holds non-null Any values, so a null message, call id or data becomes an empty
		// string and all five keys are always present.
		val additionalData = buildMap<String, Any> {
			put("gigya_error_code", gigyaException.errorCode)
			put("gigya_error_message", gigyaException.localizedMessage ?: "")
			put("gigya_call_id", gigyaException.callId ?: "")
			put("gigya_status_code", gigyaException.statusCode)
			put("gigya_error_data", gigyaException.data ?: "")
		}

		reporter.report(gigyaException, additionalData)
	}
}
