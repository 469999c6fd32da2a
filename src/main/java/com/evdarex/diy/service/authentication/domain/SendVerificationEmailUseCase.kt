/*
 * Looks up the current user's uid from the profile repository and sends a raw
 * accounts.resendVerificationCode request for it, logging under the FetchingUserDetails tag first.
 */
package com.evdarex.diy.service.authentication.domain

import com.evdarex.diy.service.authentication.data.GigyaProvider
import logging.Logs

class SendVerificationEmailUseCase(
    private val accountRepository: UserProfileRepository,
    private val gigyaApi: GigyaProvider,
) : VerificationEmailSender {
    override suspend operator fun invoke() {
        val logger = Logs.instance
        logger.tag("FetchingUserDetails")
        logger.debug("SendGigyaVerificationEmail.invoke")
        val status = accountRepository.getUserStatus()
        // The request's result is discarded; any exception it throws propagates to the caller.
        gigyaApi.sendRequest(
            "accounts.resendVerificationCode",
            mapOf("UID" to status.payload.uid),
        )
    }
}
