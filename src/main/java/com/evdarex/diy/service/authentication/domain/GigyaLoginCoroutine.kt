package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

/** The sign-in with email and password, run as one suspend step (SuspendCaseLambda kind 6). */
class GigyaLoginCoroutine(
    private val authenticator: GigyaAuthenticator,
    private val loginIdentifier: String,
    private val password: String,
) : suspend () -> Outcome<Unit> {
    override suspend fun invoke(): Outcome<Unit> = authenticator.loginWithPassword(loginIdentifier, password)
}
