// Stand-in for renamed Airship layout names (com.urbanairship, not served here): a view's position, as
// app/util3/AppHelpers.kt's parsePosition reads it from JSON: h0_2 the horizontal place (b() all of them,
// a(p) its JSON name), k3_2 the vertical one (Companion.a(json) parses it), j1_2 both.
package x10

import com.urbanairship.json.JsonException
import json.JsonValue

enum class h0_2(private val jsonName: String) {
    START("start"),
    END("end"),
    CENTER("center");

    companion object {
        @JvmStatic fun b(): Array<h0_2> = values()
        @JvmStatic fun a(position: h0_2): String = position.jsonName
    }
}

enum class k3_2(private val jsonName: String) {
    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center");

    companion object {
        @JvmStatic
        fun a(json: JsonValue): k3_2 {
            val name = (json.unwrap() as? String).orEmpty().lowercase()
            return values().find { it.jsonName == name } ?: throw JsonException("Unknown VerticalPosition value: $json")
        }
    }
}

data class j1_2(val horizontal: h0_2, val vertical: k3_2)
