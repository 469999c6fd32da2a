/*
 * Suspending calls to update the email and to verify a code, each returning Outcome<Unit>.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface AuthEvent2 {
    suspend fun updateEmail(newEmail: String): Outcome<Unit>

    suspend fun verifyCode(code: String): Outcome<Unit>
}
