/*
 * Suspending reads of the user's AuthState and AuthenticatedUser, plus a no-argument invoke that
 * returns a results value.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.results

interface AuthStatusMarker {
    suspend fun getUserStatus(): AuthState

    suspend fun fetchAccountProfile(): AuthenticatedUser

    suspend fun getUserDetails(): AuthenticatedUser

    suspend operator fun invoke(): results
}
