/*
 * Turns a Gigya account-update callback into a coroutine result: success resumes with the returned
 * account, and failure resumes with an exception converted from the GigyaError.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.toGigyaException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateSWAccountCallback(
    private val continuation: Continuation<SWAccount>,
    private val repository: ProfileSyncRepository
) : GigyaCallback<SWAccount>() {
    override fun onSuccess(account: SWAccount) { continuation.resume(account) }

    override fun onError(error: GigyaError) {
        // The report call returns before the continuation is resumed, so the error event is sent
        // before the awaiting caller continues.
        repository.eventChannel.report(AccountUpdateError(error))
        continuation.resumeWithException(error.toGigyaException())
    }
}
