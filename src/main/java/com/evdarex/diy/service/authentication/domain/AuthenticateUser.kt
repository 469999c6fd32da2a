/*
 * Signs users in through the authenticator, then reads the profile repository for the resulting
 * state. Password and session sign-ins share one path: a successful login is followed by
 * getStatus. Registration-needed and conflicting-account failures are turned into successful
 * results carrying a pending-registration token or the conflicting account. Other failures pass
 * through unchanged.
 */
package com.evdarex.diy.service.authentication.domain

import com.evdarex.diy.service.authentication.data.GigyaException
import logging.Logs
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class AuthenticateUser(
    private val accountStatusRepository: GigyaAuthenticator,
    private val accountRepository: UserProfileRepository,
) : UserAuthenticator {
    /**
     * Only these two errors become Success, so a Success from this class may hold an AuthState, a
     * RegistrationPendingResult or a LinkingRequiredError, and callers must check its type.
     */
    private fun mapRegistrationErrors(failure: Failure<*>): Outcome<out Any?> = when (val error = failure.error) {
        is AccountRegistrationNeeded -> Success(RegistrationPendingResult(error.registrationToken))
        is ConflictingAccount -> Success(LinkingRequiredError(error.account))
        else -> failure
    }

    override suspend fun getStatus(): Outcome<AuthState> = try {
        val logger = Logs.instance
        logger.tag("FetchingUserDetails")
        logger.debug("AuthenticateUser.getStatus")
        // Only GigyaException is caught and wrapped; any other exception from the repository
        // propagates to the caller.
        Success(accountRepository.getUserStatus())
    } catch (e: GigyaException) {
        Failure(e)
    }

    override suspend fun authenticateWithCredentials(loginId: String, password: String): Outcome<out Any?> =
        when (val auth = accountStatusRepository.loginWithPassword(loginId, password)) {
            is Success -> getStatus()
            is Failure -> mapRegistrationErrors(auth)
        }

    /** The signed-in account's email, or else the one sign-in looked up last. */
    override suspend fun getEmail(): String = try {
        accountRepository.getUserStatus().payload.email
    } catch (e: GigyaException) {
        ""
    }.ifEmpty { accountStatusRepository.loginId }

    override suspend fun signIn(email: String, password: String): AuthState =
        when (val result = authenticateWithCredentials(email, password)) {
            is Success -> result.value as AuthState
            is Failure -> UnknownState.UNKNOWN
        }

    override suspend fun authenticateWithSession(sessionToken: String): Outcome<out Any?> =
        when (val auth = accountStatusRepository.loginWithProvider(sessionToken, linkedMapOf())) {
            is Success -> getStatus()
            is Failure -> mapRegistrationErrors(auth)
        }
}
