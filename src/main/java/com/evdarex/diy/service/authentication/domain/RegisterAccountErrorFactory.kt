/*
 * Builds a GigyaCreateAccountErrorException from Gigya error fields; RegisterAccount uses it as
 * its factory.
 */
package com.evdarex.diy.service.authentication.domain

// Gigya error factory
object RegisterAccountErrorFactory : (Int, String, String?, Int, String?) -> GigyaCreateAccountErrorException {
	override fun invoke(
		errorCode: Int,
		localizedMessage: String,
		callId: String?,
		statusCode: Int,
		data: String?
	): GigyaCreateAccountErrorException {
		// Arguments are reordered: the status code goes second, ahead of the message.
		return GigyaCreateAccountErrorException(errorCode,
												statusCode,
												localizedMessage,
												callId,
												data)
	}
}
