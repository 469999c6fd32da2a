package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface SessionState {
    suspend fun getStatus(): Outcome<AuthState>

    suspend fun authenticateWithCredentials(loginId: String, password: String): Outcome<out Any?>

    suspend fun authenticateWithSession(sessionToken: String): Outcome<out Any?>
}
