/*
 * Gathers the signed-in user's identifiers for auth analytics: a commerce ID from the identity
 * source's profile state, an account number polled from the session store, and an email from the
 * status registry. collectProfile and awaitUserId both suspend until a non-empty value appears, so
 * neither returns an empty string. identifyUser merges the identifiers into any current user and
 * launches the payload send in a coroutine.
 */
package auth

import com.evdarex.diy.service.authentication.domain.AuthDataSourceMarker
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker as ConfigRegistry
import com.evdarex.diy.service.authentication.domain.SessionDataSource
import app.commerce.UserProfile
import app.dalroren.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lu.AuthAnalytics
import app.analytics.AnalyticsLogger
import app.session3.DraftStore

class AuthManager(
    val analytics: AnalyticsLogger,
    private val userRepository: ConfigRegistry,
    analyticsTracker: AnalyticsTracker,
    private val sessionProvider: DraftStore,
    private val identityRepository: AuthDataSourceMarker,
    val scope: CoroutineScope
) : AuthAnalytics {

    /**
     * Waits for the first state that is a UserProfile with a non-empty commerceId, and suspends
     * indefinitely if none arrives, since other states map to empty and are dropped. The cast
     * throws ClassCastException if the repository is not a SessionDataSource.
     */
    suspend fun collectProfile() =
        (identityRepository as SessionDataSource).source.state
            .map { profile ->
                if (profile is UserProfile)
                    profile.commerceId
                else ""
            }
            .filter { it.isNotEmpty() }
            .first()

    // Polls every 500 ms until an account number is available.
    suspend fun awaitUserId(): String {
        while (true) {
            val id = fetchUserId()
            // A null ID (failed fetch or no account) and an empty ID both lead to another poll
            // after 500 ms.
            if (!id.isNullOrEmpty()) {
                return id
            }
            delay(500L)
        }
    }


    /**
     * A failed account lookup becomes null through getOrNull instead of throwing.
     */
    suspend fun fetchUserId() =
        sessionProvider.getAccountSafely().getOrNull()?.id

    // Sends the user's identifiers to the Lytics SDK.
    suspend fun identifyUser(commerceId: String, accountNo: String) {
        val email = userRepository.getUserStatus().payload.email
        val identifiers = mapOf(
            "user_id" to commerceId,
            "email" to email,
            "account_no" to accountNo
        )
        val event = qt.a_2()
        event.a = identifiers
        if (!ot.a_2.d) {
            ot.a_2.c?.k("Lytics SDK not initialized.")
        } else {
            ot.a_2.c?.q("Identify Event: $event")
            val currentUser = ot.a_2.e
            if (currentUser != null) {
                val knownIdentifiers = currentUser.a ?: emptyMap()
                val knownAttributes = currentUser.b ?: emptyMap()
                // Map plus lets the new identifiers override known ones with the same key, so a
                // stale account_no is replaced by the new one.
                ot.a_2.e(ot.c_2.a(currentUser, knownIdentifiers + identifiers, knownAttributes + emptyMap(), 12))
            }
            val payload = qt.b(null, ot.a_2.b().b, identifiers, null, 101)
            ot.a_2.b()
            // If the scope is missing, this throws instead of silently dropping the send.
            val sdkScope = ot.a_2.g
                ?: throw UninitializedPropertyAccessException("lateinit property scope has not been initialized")
            @Suppress("UNCHECKED_CAST")
            sdkScope.launch(block = ax.l0(payload, null, 15) as suspend CoroutineScope.() -> Unit)
        }
    }

}
