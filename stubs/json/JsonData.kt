// Stand-in for the Airship SDK's JsonValue.wrap (renamed): a string as a JSON value.
package json

import org.json.JSONObject

object JsonData {
    @JvmStatic
    fun wrap(text: String): JsonValue = JsonValue.parseString(JSONObject.quote(text))
}
