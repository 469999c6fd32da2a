/*
 * Caches a JWT fetched through GigyaProvider's accounts.getJWT call. Its mutex makes concurrent
 * getToken callers wait, and they then reuse the token the first caller stored.
 */
package com.evdarex.diy.service.authentication.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class JwtProvider(
    private val provider: GigyaProvider,
    resolveLoginContinuation: ResolveLoginContinuation,
) : SessionDelayable {

    private val mutex = Mutex()
    var cachedToken: String? = null
    var expiresAt: Long = 0L

    override suspend fun getToken(expiry: Long): String = mutex.withLock {
        val now = System.currentTimeMillis()
        // Reuse a non-empty cached token until two minutes before it expires.
        cachedToken?.takeIf { it.isNotEmpty() && now < expiresAt - 2 * 60_000 }?.let { return@withLock it }

        val token = fetchToken(expiry)
        // With expiry 3600, expiresAt becomes now + 3,600,000 ms, so the token is reused for
        // 3,480,000 ms.
        cachedToken = token
        // expiry is given in seconds
        expiresAt = now + expiry * 1000
        // A failed fetch leaves cachedToken null and returns an empty string, so the next call
        // fetches again.
        token ?: ""
    }

    suspend fun fetchToken(expiry: Long): String? {
        la0.d_2.a.apply {
            m("GigyaJWT")
            h("Fetching fresh JWT token")
        }
        return try {
            provider.sendRequest(
                "accounts.getJWT",
                mapOf("expiration" to expiry.toString())
            ).asMap()?.get("id_token")?.toString()
        } catch (error: GigyaException) {
            la0.d_2.a.apply {
                m("GigyaJWT")
                f(error, "Failed to fetch JWT token")
            }
            null
        }
    }
}
