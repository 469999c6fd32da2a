// Stand-in for the Airship SDK's Room type converter (not served here; app/dispatch4/DispatchLambda.kt
// case 10): a JSON text column read back as a JsonValue.
package app.converters

import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object JsonValueConverter {
    /** The value [text] holds, or null for null text. */
    fun fromString(text: String?): JsonValue? = text?.let { wrap(JSONTokener(it).nextValue()) }

    private fun wrap(value: Any?): JsonValue = when (value) {
        is JSONObject -> JsonValue(JsonMap(value.keys().asSequence().associateWith { wrap(value.get(it)) }))
        is JSONArray -> JsonValue(JsonList((0 until value.length()).map { wrap(value.get(it)) }))
        JSONObject.NULL, null -> JsonValue.NULL
        else -> JsonValue(value)
    }
}
