/*
 * Turns a Gigya account fetch into a suspending coroutine result. On success the waiting coroutine
 * resumes with the account. On error the failure is logged, reported through the provider's
 * repository, and then thrown into the waiting coroutine as an exception.
 */
package com.evdarex.diy.service.authentication.data

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.domain.AccountFetchError
import com.evdarex.diy.service.authentication.domain.SWAccount
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import app.events.d_2

class GigyaAccountCallback(
    private val continuation: CancellableContinuation<SWAccount>,
    private val provider: GigyaProvider,
) : GigyaCallback<SWAccount>() {
    override fun onSuccess(account: SWAccount) {
        // Returns early once the continuation is cancelled or already resumed, so a late callback
        // changes nothing.
        if (!continuation.isActive) return

        continuation.resume(account)
    }

    override fun onError(error: GigyaError) {
        if (!continuation.isActive) return

        val logger = d_2.a
        logger.m("GigyaApiError")
        logger.d("api=getAccount, errorCode=${error.errorCode}, callId=${error.callId}")
        provider.repository.report(AccountFetchError(error))
        continuation.resumeWithException(error.toGigyaException())
    }
}
