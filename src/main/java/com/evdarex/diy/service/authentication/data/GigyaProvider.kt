/*
 * Turns the callback-based Gigya SDK, created lazily and typed to SWAccount, into suspend calls.
 * Account reads pass through getAccount under a mutex. Other API calls go through sendRequest,
 * which verifyLogin uses to check the session before getVerifiedAccount reads the account. SDK
 * errors surface as GigyaSessionException.InvalidSession wrapping a GigyaError.
 */
package com.evdarex.diy.service.authentication.data

import android.app.Application
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.account.GigyaAccountConfig
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.evdarex.diy.service.authentication.domain.AuthErrorReporter
import com.evdarex.diy.service.authentication.domain.SWAccount
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GigyaProvider(
    val application: Application,
    private val store: ValueHolder,
    val accountConfig: GigyaAccountConfig,
    val repository: AuthErrorReporter
) {

    private val mutex = Mutex()

    /** The email that sign-in looked up last: the account being signed in to, until one is. */
    var loginId: String = ""

    /**
     * The JVM name is set so this property's getter does not clash with the getGigya() function,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("gigya")
    val gigya: Gigya<SWAccount> by lazy {
        // The application is registered before the instance is requested. The lazy block runs on
        // the first access through gigya or getGigya(), so the account config is set then.
        Gigya.setApplication(application)
        Gigya.getInstance(SWAccount::class.java).apply {
            setAccountConfig(accountConfig)
        }
    }

    /**
     * The mutex stays held while the SDK callback is pending, so a second caller waits until the
     * first one's callback resumes it or its coroutine is cancelled.
     */
    suspend fun getAccount(allowCache: Boolean): SWAccount = mutex.withLock {
        suspendCancellableCoroutine { cx ->
            getGigya().getAccount(allowCache, object : GigyaCallback<SWAccount>() {
                override fun onSuccess(account: SWAccount) {
                    cx.resume(account)
                }

                override fun onError(error: GigyaError) {
                    cx.resumeWithException(GigyaSessionException.InvalidSession(error = error))
                }
            })
        }
    }

    // Checks the session before reading the account.
    @Throws(GigyaSessionException.InvalidSession::class)
    suspend fun getVerifiedAccount(allowCache: Boolean): SWAccount {
        verifyLogin()
        return getAccount(allowCache)
    }

    fun getGigya(): Gigya<SWAccount> = gigya

    suspend fun sendRequest(accessPoint: String, params: Map<String, Any>): GigyaApiResponse {
        return suspendCancellableCoroutine { cx ->
            la0.d_2.a.apply {
                m("GigyaApiCall")
                h(accessPoint)
            }
            getGigya().send(
                accessPoint,
                params,
                GigyaApiCallback(continuation = cx, api = accessPoint)
            )
        }
    }

    @Throws(GigyaSessionException.InvalidSession::class)
    suspend fun verifyLogin() {
        sendRequest("accounts.verifyLogin", emptyMap()).apply {
            // Any nonzero code counts as an invalid session, and the GigyaError is rebuilt from
            // the response's code, details and call id.
            if (errorCode != 0) {
                throw GigyaSessionException.InvalidSession(
                    error = GigyaError(errorCode, errorDetails, callId)
                )
            }
        }
    }
}
