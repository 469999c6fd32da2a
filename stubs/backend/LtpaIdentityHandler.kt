package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * The commerce sign-in (authentication.data.LtpaApi): the user's sign-in token (jwt, also sent as the
 * "Bearer" authorization) and logon id get a commerce session for the commerce profile of that logon id
 * (collection "commerceProfiles", made by [ProfileHandler]'s mobile-api/commerceprofile); a logon id with
 * no profile gets none. Collection "commerceSessions": each session's tokens, user id and logon id (the
 * email, lower case).
 */
object LtpaIdentityHandler : Api {
    const val SESSIONS = "commerceSessions"

    override fun register(router: Router, store: Store) {
        router.post("mobile-api/ltpaidentity") { req ->
            val jwt = req.json().field("jwt").orEmpty()
            val logonId = req.json().field("logonId").orEmpty().lowercase()
            if (jwt.isBlank() || req.headers["authorization"] != "Bearer $jwt") return@post Response.error(401, "INVALID_JWT")
            if (logonId.isBlank()) return@post Response.error(400, "NO_LOGON_ID")
            val userId = store.find(ProfileHandler.PROFILES) { it.field("logonId") == logonId }?.field("userId")
                ?: return@post Response.error(404, "NO_COMMERCE_PROFILE")
            Response.json(openSession(store, userId, logonId))
        }
    }

    /** A new commerce session of the user [userId] (logon id [logonId]): its tokens, kept in [SESSIONS]. */
    fun openSession(store: Store, userId: String, logonId: String): JsonObject {
        val session = buildJsonObject {
            put("personalizationID", UUID.randomUUID().toString())
            put("wcToken", UUID.randomUUID().toString())
            put("userId", userId)
            put("wcTrustedToken", UUID.randomUUID().toString())
        }
        store.add(SESSIONS, JsonObject(session + ("logonId" to JsonPrimitive(logonId))))
        return session
    }
}
