package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The user service (api.ProfileSource). Its commerce profiles (collection "commerceProfiles": the
 * profile's details, its logon id (the email, lower case) and user id) are made by
 * mobile-api/commerceprofile, asked with the user's sign-in token as the "Bearer" authorization; a
 * homeowner's new profile joins Paint Perks (a member of collection "paintPerks" with its email, unless
 * one joined already), as creating an account does. A commerce session's user (its WCToken and
 * WCTrustedToken, from [LtpaIdentityHandler]) has one active Paint Perks account when a member of
 * collection "paintPerks" holds the user's email; the member gets its account number on first ask.
 */
object ProfileHandler : Api {
    const val PROFILES = "commerceProfiles"

    override fun register(router: Router, store: Store) {
        router.post("mobile-api/commerceprofile") { req ->
            val token = req.headers["authorization"].orEmpty().removePrefix("Bearer ")
            if (token.isBlank() || req.headers["authorization"] != "Bearer $token") return@post Response.error(401, "INVALID_JWT")
            val profile = (req.json() as? JsonObject)?.get("profile") as? JsonObject ?: return@post Response.error(400, "NO_PROFILE")
            val email = profile.field("email").orEmpty()
            val logonId = email.lowercase()
            if (logonId.isBlank()) return@post Response.error(400, "NO_EMAIL")
            if (store.find(PROFILES) { it.field("logonId") == logonId } != null) return@post Response.error(409, "PROFILE_EXISTS")
            val userId = (2001 + store.all(PROFILES).size).toString()
            store.add(PROFILES, JsonObject(profile + mapOf("logonId" to JsonPrimitive(logonId), "userId" to JsonPrimitive(userId))))
            if (profile.field("profileType") == "homeowner" && store.find("paintPerks") { it.field("email").equals(email, ignoreCase = true) } == null) {
                store.add("paintPerks", buildJsonObject { put("email", logonId) })
            }
            val session = LtpaIdentityHandler.openSession(store, userId, logonId)
            Response.json(buildJsonObject {
                put("profileId", profile.field("profileId").orEmpty())
                put("wcToken", session.field("wcToken"))
                put("wcTrustedToken", session.field("wcTrustedToken"))
                put("commerceID", userId)
            })
        }
        router.get("mobile-api/diyaccounts") { req ->
            val session = store.find(LtpaIdentityHandler.SESSIONS) {
                it.field("wcToken") == req.headers["wctoken"] && it.field("wcTrustedToken") == req.headers["wctrustedtoken"]
            } ?: return@get Response.error(401, "INVALID_COMMERCE_SESSION")
            val email = session.field("logonId")
            val member = store.find("paintPerks") { it.field("email") == email } ?: return@get Response.json(JsonArray(emptyList()))
            val number = member.field("accountNumber") ?: (1000000001L + store.all("paintPerks").count { it.field("accountNumber") != null }).toString().also { number ->
                store.put("paintPerks", JsonObject(member.jsonObject + ("accountNumber" to JsonPrimitive(number)))) { it.field("email") == email }
            }
            Response.json(buildJsonArray {
                add(buildJsonObject {
                    put("accountNumber", number)
                    put("accountType", "PAINT_PERKS")
                    put("isDefault", true)
                    put("status", buildJsonArray { add(JsonPrimitive("ACTIVE")) })
                })
            })
        }
    }
}
