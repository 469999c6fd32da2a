// Stand-in for the Airship SDK's display history parser (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt calls: a stored history object to its two parts.
package conversion

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import parsed.ParsedMessage

object JsonConverter {
    @JvmStatic
    fun toParsedMessage(json: JsonValue): ParsedMessage {
        val map = json.r() ?: throw JsonException("Invalid display history: $json")
        return ParsedMessage(map.d("last_impression"), map.d("last_display"))
    }
}
