/*
 * Resumes a suspended account-creation call with an Outcome value instead of throwing. A
 * successful login gives Success(Unit). An SDK error is first reported to the repository as
 * RegisterAccount, then delivered as a Failure holding the exception that GigyaErrorMapper builds,
 * so the report is made before the caller continues.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.GigyaErrorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class CreateNewAccountCallback(
    private val continuation: Continuation<Outcome<Unit>>,
    private val remoteRepository: CreateNewSWAccount
) : GigyaLoginCallback<SWAccount>() {

    override fun onError(error: GigyaError) {
        remoteRepository.repository.report(RegisterAccount(error))
        continuation.resume(Failure(GigyaErrorMapper.toGigyaException(error)))
    }

    override fun onSuccess(account: SWAccount) {
        continuation.resume(Success(Unit))
    }
}
