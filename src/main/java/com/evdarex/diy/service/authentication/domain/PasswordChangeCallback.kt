/*
 * Turns the SDK result of a password change into an Outcome. Success resumes with Success(Unit).
 * Every error resumes normally with a Failure that wraps a GigyaException, so the caller checks
 * the value instead of catching.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.GigyaException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class PasswordChangeCallback(
    private val continuation: Continuation<Outcome<Unit>>,
    private val useCase: ChangeGigyaPassword
) : GigyaCallback<SWAccount>() {

    override fun onError(error: GigyaError) {
        // Two codes map to the same exception. Only codes outside the three listed here are
        // reported through the use case's errorHandler; for example, 500001 would be reported and
        // become PasswordChangeException("500001").
        val exception: GigyaException = when (error.errorCode) {
            400006 -> {
                PasswordUsedRecentlyException()
            }
            401030 -> {
                PasswordUsedRecentlyException()
            }
            403042 -> {
                UnrecognizedPasswordException()
            }
            else -> {
                useCase.errorHandler.report(PasswordChange(error))
                PasswordChangeException(error.errorCode.toString())
            }
        }
        continuation.resume(Failure(exception))
    }

    override fun onSuccess(swAccount: SWAccount) {
        continuation.resume(Success(Unit))
    }
}
