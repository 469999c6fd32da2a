// Stand-in for the Airship SDK's JsonValue (not served here; renamed in the callers): a parsed JSON
// value on org.json. parseString reads JSON text (null or "" give NULL, anything else that is no
// JSON throws JsonException); toString(sortKeys) writes it back as JSON text.
package json

import com.urbanairship.json.JsonException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class JsonValue private constructor(private val value: Any?) {

    fun toString(sortKeys: Boolean): String = write(value, sortKeys)

    override fun toString(): String = toString(false)

    /** The string, or [default] when the value is no string. */
    fun optString(default: String): String = value as? String ?: default

    /** This value when it is a JSON object, else null. */
    fun optObject(): JsonValue? = if (value is JSONObject) this else null

    /** The array's elements; a value that is no array throws JsonException. */
    fun requireArray(): List<JsonValue> = optArray() ?: throw JsonException("Expected an array: $this")

    /** The array's elements, or null when the value is no array. */
    fun optArray(): List<JsonValue>? = (value as? JSONArray)?.let { array -> (0 until array.length()).map { wrap(array.opt(it)) } }

    /** The object's member [key] (NULL when it is missing or this is no object). */
    fun opt(key: String): JsonValue = wrap((value as? JSONObject)?.opt(key))

    /** The object's members by name, empty when this is no object (Helpers.parseSenderId). */
    fun optMap(): Map<String, JsonValue> = entries()

    /** This value when it is a string, else null. */
    fun getString(): String? = value as? String

    /** The object's members in their order, empty when this is no object. */
    fun entries(): Map<String, JsonValue> =
        (value as? JSONObject)?.let { obj -> obj.keys().asSequence().associateWith { wrap(obj.opt(it)) } } ?: emptyMap()

    /** The plain value: a String, Number, Boolean, a list or map of plain values, or null. */
    fun unwrap(): Any? = when (value) {
        is JSONArray -> requireArray().map { it.unwrap() }
        is JSONObject -> entries().mapValues { it.value.unwrap() }
        JSONObject.NULL -> null
        else -> value
    }

    override fun equals(other: Any?): Boolean = other is JsonValue && toString(true) == other.toString(true)

    override fun hashCode(): Int = toString(true).hashCode()

    companion object {
        @JvmField
        val NULL = JsonValue(null)

        @JvmStatic
        @Throws(JsonException::class)
        fun parseString(json: String?): JsonValue {
            if (json.isNullOrEmpty()) return NULL
            try {
                val tokener = JSONTokener(json)
                val parsed = tokener.nextValue()
                if (tokener.more()) throw JsonException("Trailing text after the JSON value: $json")
                return if (parsed == JSONObject.NULL) NULL else JsonValue(parsed)
            } catch (e: JSONException) {
                throw JsonException("Unable to parse string", e)
            }
        }

        /** A string value (NULL for null). */
        fun of(value: String?): JsonValue = wrap(value)

        private fun wrap(raw: Any?): JsonValue = if (raw == null || raw == JSONObject.NULL) NULL else JsonValue(raw)

        private fun write(value: Any?, sortKeys: Boolean): String = when (value) {
            null, JSONObject.NULL -> "null"
            is String -> JSONObject.quote(value)
            is JSONObject -> {
                val keys = value.keys().asSequence().toList().let { if (sortKeys) it.sorted() else it }
                keys.joinToString(",", "{", "}") { JSONObject.quote(it) + ":" + write(value.opt(it), sortKeys) }
            }
            is JSONArray -> (0 until value.length()).joinToString(",", "[", "]") { write(value.opt(it), sortKeys) }
            else -> value.toString()
        }
    }
}
