package app.forms2

import org.json.JSONArray
import org.json.JSONObject

/** Turns parsed JSON into Kotlin maps and lists, all the way down; JSON null becomes a missing key. */
object JsonMaps {
    fun toMap(json: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (key in json.keys()) {
            toValue(json.get(key))?.let { map[key] = it }
        }
        return map
    }

    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL, null -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        else -> value
    }
}
