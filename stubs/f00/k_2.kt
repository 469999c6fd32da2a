// Stand-in for the Airship SDK (not served here): the JSON value factory under its obfuscated name,
// on json.JsonValue; j(text) parses a JSON text, m(value) wraps a value (a string, number, boolean,
// null, a JSON value, or v30's object); t(object) wraps v30's object.
package f00

import json.JsonValue
import org.json.JSONObject

object k_2 {
    fun j(text: String?): JsonValue = JsonValue.parseString(text)

    fun t(map: v30.b): JsonValue = m(map)

    fun m(value: Any?): JsonValue = when (value) {
        is JsonValue -> value
        is v30.b -> JsonValue.parseString(value.u0.entries.joinToString(",", "{", "}") { JSONObject.quote(it.key) + ":" + it.value })
        null -> JsonValue.NULL
        is String -> JsonValue.parseString(JSONObject.quote(value))
        else -> JsonValue.parseString(value.toString())
    }

    /** A string value, or JSON null for none (app/account/SwitchFunction.kt). */
    fun t(value: String?): JsonValue = m(value)
}
