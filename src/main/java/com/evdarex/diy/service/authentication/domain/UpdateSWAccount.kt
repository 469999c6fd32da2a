/*
 * Pushes a local AuthenticatedUser to the Gigya account, then caches the account Gigya returns.
 * invoke builds profile, data and subscriptions payloads, puts them with the UID into one
 * parameter map and suspends in updateAccount until the SDK callback resumes it. The returned
 * account is mapped back and stored if ready. Any GigyaException becomes a Failure result, and
 * syncAccountDetails simply delegates to invoke.
 */
package com.evdarex.diy.service.authentication.domain

import app.repository.CartRepository as ChapterRepository
import calendar.Month
import com.google.gson.Gson
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.data.GigyaProvider
import country.Country
import javax.inject.Inject
import json.toJson
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import mapper.toAuthenticatedUser
import mapper.toUserProfile
import repository.result.results

class UpdateSWAccount @Inject internal constructor(
    private val gigyaService: GigyaProvider,
    private val profileStore: ChapterRepository,
    val eventChannel: AuthErrorReporter,
) : AccountUpdater {
    override suspend fun syncAccountDetails(user: AuthenticatedUser): results = invoke(user)

    suspend operator fun invoke(
        authenticatedUser: AuthenticatedUser,
    ): results {
        return try {
            // The subscription flag is nested four wrappers deep and serialized with Gson. In the
            // data payload, an anniversary month that Month.parse rejects is sent as an empty
            // string.
            val subscriptions =
                Gson().toJson(
                    Subscriptions(
                        TAGSWSubscription(
                            Tips(EmailSubscription(authenticatedUser.isSubscribed)),
                        ),
                    ),
                )

            // An empty account type is sent as "homeowner"
            val userDataParams = mapOf(
                "mobileNumber" to authenticatedUser.phone,
                "personaType" to authenticatedUser.accountType.ifEmpty { "homeowner" },
                "customerType" to authenticatedUser.accountType.ifEmpty { "homeowner" },
                "addressLine2" to authenticatedUser.line2,
                "home" to mapOf(
                    "anniversaryMonth" to Month.parse(authenticatedUser.homeAnniversaryMonth)
                        ?.name
                        .orEmpty(),
                ),
            ).toJson()

            // The country is sent as the abbreviation from Country.findCountry; an unmatched
            // country becomes an empty string.
            val profile = mapOf(
                "firstName" to authenticatedUser.firstName,
                "lastName" to authenticatedUser.lastName,
                "email" to authenticatedUser.email,
                "address" to authenticatedUser.line1,
                "city" to authenticatedUser.city,
                "state" to authenticatedUser.state,
                "zip" to authenticatedUser.zipCode,
                "country" to Country.findCountry(authenticatedUser.country)?.abbreviation.orEmpty(),
            ).toJson()

            // profile and data go in as the output of toJson, not as the original maps.
            val params = mapOf<String, Any>(
                "UID" to authenticatedUser.uid,
                "profile" to profile,
                "data" to userDataParams,
                "subscriptions" to subscriptions,
            )

            val gigyaAccount = updateAccount(params = params)

            // The account Gigya returns, not the input user, is what gets cached, so the store
            // reflects the server's copy.
            val syncedUser = gigyaAccount.toAuthenticatedUser()

            // A synced account that is not ready is not cached, yet the call still reports
            // Success.
            if (syncedUser.isReady) {
                profileStore.updateState(syncedUser.toUserProfile())
            }
            repository.result.Success(Unit)
        } catch (e: GigyaException) {
            repository.result.Failure(e)
        }
    }

    suspend fun updateAccount(params: Map<String, Any>): SWAccount {
        la0.d_2.a.m("UpdateAccount")
        la0.d_2.a.h("UpdateSWAccount.updateAccount")

        // Suspends until UpdateSWAccountCallback resumes cont; this use case is passed to the
        // callback along with it.
        return suspendCoroutine { cont: Continuation<SWAccount> ->
            gigyaService.getGigya().setAccount(params, UpdateSWAccountCallback(cont, this))
        }
    }
}
