/*
 * Finishes a registration. updateAccountInfo sends account info for the registration token, then
 * finalizes the registration and puts the session from that response into the Gigya SDK instance.
 * A GigyaException from either request is reported through FailureHandler with the held screen
 * value and returned as a Failure.
 */
package com.evdarex.diy.service.authentication.domain

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.session.SessionInfo
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.data.GigyaProvider
import handlers.FailureHandler
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import params.accountInfoParams
import com.evdarex.diy.service.authentication.data.ValueHolder as ScreenInfoHolder

class GigyaRegistrationRepository(
    val accountsApi: GigyaProvider,
    private val gigya: ScreenInfoHolder,
) : SessionTokenMarker {
    /**
     * Resolved on first use, so getGigya is called only once a session is being set.
     */
    private val sessionGigya: Gigya<*> by lazy { accountsApi.getGigya() }

    /**
     * Updates the account information for [oAuthToken].
     *
     * @param oAuthToken Registration token.
     */
    override suspend fun updateAccountInfo(oAuthToken: String): Outcome<Unit> {
        val params = accountInfoParams(oAuthToken)
        return try {
            accountsApi.sendRequest("accounts.setAccountInfo", params)
            finalizeRegistration(oAuthToken)
            Success(Unit)
        } catch (e: GigyaException) {
            FailureHandler.from(gigya.value).handle()
            Failure(e)
        }
    }

    /**
     * Finalizes the registration process for [oAuthToken].
     *
     * @param oAuthToken The registration token.
     */
    suspend fun finalizeRegistration(oAuthToken: String) {
        val params = mapOf("regToken" to oAuthToken)
        val response = accountsApi.sendRequest("accounts.finalizeRegistration", params)
        resolveSession(response)
    }

    /**
     * Resolves the session and updates the session information.
     *
     * @param response The response from the Gigya API.
     */
    private fun resolveSession(response: GigyaApiResponse) {
        // Missing session fields fall back to an empty map and empty strings rather than stopping
        // the flow.
        val sessionInfo = response.asMap().getOrDefault("sessionInfo", emptyMap<String, Any>()) as Map<*, *>
        val secret: String = sessionInfo.getOrDefault("sessionSecret", "") as String
        val token: String = sessionInfo.getOrDefault("sessionToken", "") as String
        // expires_in is read as a string; when it is absent or not numeric, for example "abc", the
        // expiry falls back to 1800.
        val tokenExpiry: Long = sessionInfo["expires_in"].let { (it as String?)?.toLongOrNull() ?: 1800L }
        sessionGigya.setSession(SessionInfo(secret, token, tokenExpiry))
    }
}
