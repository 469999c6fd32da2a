package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * The colour catalogue calls of colorapi.ColorApi. Collections (stubs/backend/data): "colors"
 * (ColorSummaryApiModel), "colorDetails" (ColorDetailApiModel) and "colorFamilies"
 * (ColorFamilyApiModel plus "colorNumbers", the colours of the group). The data holds one
 * language, so language_id picks nothing.
 */
object ColorApiHandler : Api {
    override fun register(router: Router, store: Store) {
        router.get("shared-color-service/colors") { Response.json(JsonArray(store.all("colors"))) }
        router.get("shared-color-service/color/byColorNumber/{identifier}") { req ->
            val number = req.params["identifier"]
            store.find("colorDetails") { it.field("colorNumber") == number }
                ?.let { Response.json(it) } ?: Response.error(404, "no colour $number")
        }
        router.get("shared-color-service/color/group/all") { Response.json(JsonArray(store.all("colorFamilies"))) }
        router.get("shared-color-service/color/byGroup/identifier/{groupIdentifier}") { req ->
            val group = req.params["groupIdentifier"]
            val family = store.find("colorFamilies") { it.field("identifier") == group }
                ?: return@get Response.error(404, "no colour group $group")
            val numbers = family.jsonObject["colorNumbers"]?.jsonArray.orEmpty().map { (it as JsonPrimitive).content }
            Response.json(JsonArray(numbers.mapNotNull { number -> store.find("colorDetails") { it.field("colorNumber") == number } }))
        }
    }
}
