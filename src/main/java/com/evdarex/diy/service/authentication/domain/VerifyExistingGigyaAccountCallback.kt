/*
 * Turns a Gigya Boolean callback into a coroutine result, resuming with the negated value on
 * success and with a converted exception on error.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.toGigyaException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class VerifyExistingGigyaAccountCallback(
    private val continuation: Continuation<Boolean>,
) : GigyaCallback<Boolean>() {
    /**
     * For example, an SDK result of true resumes the caller with false.
     */
    override fun onSuccess(obj: Boolean) {
        continuation.resume(!obj) // The result is inverted before resuming
    }

    override fun onError(error: GigyaError) {
        continuation.resumeWithException(error.toGigyaException())
    }
}
