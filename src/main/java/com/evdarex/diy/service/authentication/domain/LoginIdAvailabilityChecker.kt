/*
 * Asks the Gigya SDK whether a login id is free and reports whether it was used before. The SDK
 * callback is bridged into the coroutine with suspendCoroutine, so the call suspends until one of
 * the callback methods resumes it. An SDK error resumes it with the converted exception, which the
 * surrounding catch turns into a Failure when it is a GigyaException.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.data.toGigyaException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class LoginIdAvailabilityChecker(
    private val gigyaApi: GigyaProvider,
) : ExistingAccountVerifier {
    override suspend fun hasLoginBeenUsedBefore(loginId: String): Outcome<Boolean> = try {
        // The login id is stored on gigyaApi before the lookup starts, so it stays set even when
        // the lookup fails.
        gigyaApi.loginId = loginId
        Success(
            suspendCoroutine { continuation ->
                gigyaApi.getGigya().isAvailableLoginId(loginId, object : GigyaCallback<Boolean>() {
                    // A login id that is not available has already been used.
                    override fun onSuccess(isAvailable: Boolean) {
                        continuation.resume(!isAvailable)
                    }

                    override fun onError(error: GigyaError) {
                        continuation.resumeWithException(error.toGigyaException())
                    }
                })
            }
        )
    } catch (e: GigyaException) {
        Failure(e)
    }
}
