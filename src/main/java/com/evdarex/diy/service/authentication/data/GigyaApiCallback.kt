/*
 * Connects a generic Gigya API call to a coroutine continuation. On success the raw response
 * resumes it. On error the failure is logged with the api label and error codes, then thrown into
 * the waiting coroutine.
 */
package com.evdarex.diy.service.authentication.data

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import app.events.d_2

class GigyaApiCallback(
    private val continuation: CancellableContinuation<GigyaApiResponse>,
    private val api: String,
) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(response: GigyaApiResponse) {
        if (!continuation.isActive) return

        continuation.resume(response)
    }

    override fun onError(error: GigyaError) {
        if (!continuation.isActive) return

        val logger = d_2.a
        logger.m("GigyaApiError")
        logger.d("api=$api, errorCode=${error.errorCode}, callId=${error.callId}")

        continuation.resumeWithException(error.toGigyaException())
    }
}
