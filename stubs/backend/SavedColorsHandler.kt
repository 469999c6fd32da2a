package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/**
 * The account's saved colours (the saved-colour calls of colorapi.ColorApi). Each colour belongs to
 * the account named by the request's bearer token: the JWT's "sub" (or "UID") claim, else the token.
 * Collection "savedColors": SavedColorResponse objects plus an "owner" field.
 */
object SavedColorsHandler : Api {
    private const val COLLECTION = "savedColors"
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    override fun register(router: Router, store: Store) {
        router.get("shared-color-service/saved/colors") { req ->
            val owner = owner(req) ?: return@get Response.error(401, "no bearer token")
            Response.json(JsonArray(colours(store, owner)))
        }
        router.post("shared-color-service/color-expert/saved/colors") { req ->
            val owner = owner(req) ?: return@post Response.error(401, "no bearer token")
            val now = dateFormat.format(LocalDateTime.now(ZoneOffset.UTC))
            for (colour in req.json().jsonObject["singleColors"]?.jsonArray.orEmpty()) {
                val number = colour.field("colorNumber") ?: continue
                val item = buildJsonObject {
                    put("identifier", UUID.randomUUID().toString())
                    put("colorNumbers", buildJsonArray { add(JsonPrimitive(number)) })
                    put("description", colour.field("description") ?: "")
                    put("origin", "APP")
                    put("type", "SINGLE")
                    put("createdDate", (colour.field("createdTimestamp") ?: now).replace(' ', 'T'))
                    put("updatedDate", now)
                    put("owner", owner)
                }
                // One entry per colour number and account: saving again replaces it.
                store.put(COLLECTION, item) { it.field("owner") == owner && number in numbers(it) }
            }
            Response.json(answer(colours(store, owner)))
        }
        router.delete("shared-color-service/color-expert/saved/colors") { req ->
            val owner = owner(req) ?: return@delete Response.error(401, "no bearer token")
            val ids = req.json().jsonObject["colorIdentifiers"]?.jsonArray.orEmpty()
                .map { (it as JsonPrimitive).content }.toSet()
            store.remove(COLLECTION) { it.field("owner") == owner && it.field("identifier") in ids }
            Response.json(answer(colours(store, owner)))
        }
    }

    private fun colours(store: Store, owner: String): List<JsonElement> =
        store.all(COLLECTION).filter { it.field("owner") == owner }
            .map { JsonObject(it.jsonObject - "owner") }

    private fun answer(colours: List<JsonElement>) = buildJsonObject {
        put("failures", JsonArray(emptyList()))
        put("data", JsonArray(colours))
    }

    private fun numbers(item: JsonElement): List<String> =
        item.jsonObject["colorNumbers"]?.jsonArray.orEmpty().map { (it as JsonPrimitive).content }

    private fun owner(req: Request): String? {
        val token = req.headers["authorization"]?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrEmpty()) return null
        val parts = token.split('.')
        if (parts.size == 3) {
            runCatching {
                val claims = kotlinx.serialization.json.Json.parseToJsonElement(
                    String(Base64.getUrlDecoder().decode(parts[1].padEnd((parts[1].length + 3) / 4 * 4, '=')))
                )
                (claims.field("sub") ?: claims.field("UID"))?.let { return it }
            }
        }
        return token
    }
}
