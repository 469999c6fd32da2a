/*
 * Adapts an SDK callback to a suspended caller of Continuation<Unit>. A successful response
 * resumes with Unit and its body is ignored. An SDK error or a cancellation resumes with an
 * exception, so the caller sees failures only as thrown exceptions.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import errors.toAuthException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ForgotPasswordCallback(private val continuation: Continuation<Unit>) :
    GigyaCallback<GigyaApiResponse>() {

    override fun onSuccess(result: GigyaApiResponse) {
        continuation.resume(Unit)
    }

    override fun onError(error: GigyaError) {
        continuation.resumeWithException(error.toAuthException())
    }

    /**
     * Cancellation gets a plain AuthenticationException with a fixed message, not a mapped SDK
     * error.
     */
    override fun onOperationCanceled() {
        continuation.resumeWithException(AuthenticationException("Operation Cancelled"))
    }
}
