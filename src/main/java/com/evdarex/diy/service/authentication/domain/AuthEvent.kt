/*
 * Two suspending account-deletion calls, one of them taking a uid; each returns Outcome<Unit>.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface AuthEvent {
    suspend fun deleteAccount(uid: String): Outcome<Unit>

    suspend fun deleteAccountIfDebug(): Outcome<Unit>
}
