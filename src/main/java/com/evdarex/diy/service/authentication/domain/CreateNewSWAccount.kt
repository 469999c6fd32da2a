package com.evdarex.diy.service.authentication.domain

import kotlin.coroutines.suspendCoroutine
import repository.result.Outcome

/** The name the registration callback gives the remote repository that creates accounts. */
typealias CreateNewSWAccount = AuthRemoteRepository

/**
 * Creates the user's account with the email and password. A refused registration is reported and
 * comes back as a Failure.
 */
suspend fun AuthRemoteRepository.createAccount(email: String, password: String): Outcome<Unit> =
    suspendCoroutine { continuation ->
        remoteSource.getGigya().register(email, password, mapOf("finalizeRegistration" to true), CreateNewAccountCallback(continuation, this))
    }
