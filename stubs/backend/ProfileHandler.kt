package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The user service's accounts (api.ProfileSource): a commerce session's user (its WCToken and
 * WCTrustedToken, from [LtpaIdentityHandler]) has one active Paint Perks account when a member of
 * collection "paintPerks" holds the user's email; the member gets its account number on first ask.
 */
object ProfileHandler : Api {
    override fun register(router: Router, store: Store) {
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
