package com.evdarex.diy.service.authentication.domain

interface AuthStepDispatcher {
    suspend fun signOut(syncFirst: Boolean)

    // Default entry point: signs out with the flag set.
    suspend operator fun invoke() = signOut(true)
}
