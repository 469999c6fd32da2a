/*
 * Bridges an SDK account callback to a suspended caller of Continuation<Unit>. Success resumes
 * with Unit, and any error is thrown at the suspension point as the exception GigyaErrorMapper
 * builds from it.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.GigyaErrorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RemoveOldEmailCallback(
    private val continuation: Continuation<Unit>
) : GigyaCallback<SWAccount>() {

    override fun onError(error: GigyaError) {
        continuation.resumeWithException(GigyaErrorMapper.toGigyaException(error))
    }

    override fun onSuccess(swAccount: SWAccount) {
        continuation.resume(Unit)
    }
}
