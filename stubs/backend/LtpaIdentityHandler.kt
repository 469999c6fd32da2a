package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * The commerce sign-in (authentication.data.LtpaApi): the user's sign-in token (jwt, also sent as the
 * "Bearer" authorization) and logon id get a commerce session. Collection "commerceSessions": each
 * session's tokens, user id and logon id (the email, lower case); a logon id keeps its user id.
 */
object LtpaIdentityHandler : Api {
    const val SESSIONS = "commerceSessions"

    override fun register(router: Router, store: Store) {
        router.post("mobile-api/ltpaidentity") { req ->
            val jwt = req.json().field("jwt").orEmpty()
            val logonId = req.json().field("logonId").orEmpty().lowercase()
            if (jwt.isBlank() || req.headers["authorization"] != "Bearer $jwt") return@post Response.error(401, "INVALID_JWT")
            if (logonId.isBlank()) return@post Response.error(400, "NO_LOGON_ID")
            val userId = store.find(SESSIONS) { it.field("logonId") == logonId }?.field("userId")
                ?: (2001 + store.all(SESSIONS).mapNotNull { it.field("logonId") }.distinct().size).toString()
            val session = buildJsonObject {
                put("personalizationID", UUID.randomUUID().toString())
                put("wcToken", UUID.randomUUID().toString())
                put("userId", userId)
                put("wcTrustedToken", UUID.randomUUID().toString())
            }
            store.add(SESSIONS, JsonObject(session + ("logonId" to JsonPrimitive(logonId))))
            Response.json(session)
        }
    }
}
