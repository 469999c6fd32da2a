/*
 * Builds a GigyaPasswordChangeErrorException from Gigya error fields; PasswordChange uses it as
 * its factory.
 */
package com.evdarex.diy.service.authentication.domain

// Gigya error factory
object PasswordChangeErrorFactory : (Int, String, String?, Int, String?) -> GigyaPasswordChangeErrorException {
	override fun invoke(
		errorCode: Int,
		localizedMessage: String,
		callId: String?,
		statusCode: Int,
		data: String?
	): GigyaPasswordChangeErrorException {
		// The constructor takes the status code before the message, unlike this function's
		// parameter order.
		return GigyaPasswordChangeErrorException(
			errorCode,
			statusCode,
			localizedMessage,
			callId,
			data)
	}
}
