package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface SessionState {
    suspend fun getStatus(): Outcome<AuthState>

    suspend fun authenticateWithCredentials(loginId: String, password: String): Outcome<out Any?>

    suspend fun authenticateWithSession(sessionToken: String): Outcome<out Any?>

    /** The email of the account that is signed in or being signed in to. */
    suspend fun getEmail(): String

    /** Signs in with an email and a password: the account's state, UnknownState when it fails. */
    suspend fun signIn(email: String, password: String): AuthState
}
