/*
 * Bridges Gigya's callback API to a suspended coroutine, resuming it either with the received
 * SWAccount mapped to an authenticated user or with the GigyaError converted to an exception.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import com.evdarex.diy.service.authentication.data.toGigyaException
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser as Ml
import mapper.toAuthenticatedUser

/**
 * Callback necessary to return value through the Continuation
 */
class `FetchUser$fetchUserFromService$authenticatedUser$1$1`(
    private val continuation: Continuation<Ml>
) : GigyaCallback<SWAccount>() {

    override fun onSuccess(account: SWAccount) {
        // The continuation must be resumed at most once, so only one of these callbacks may fire
        // per request.
        continuation.resume(account.toAuthenticatedUser())
    }

    override fun onError(error: GigyaError) {
        continuation.resumeWithException(error.toGigyaException())
    }

}
