// Stand-in for Airship's layout colour selectors (renamed; not served here): a_2.h(json) reads the list
// of {"dark_mode": bool, "color": value} that an icon's "color" holds; anything else throws JsonException.
package gt

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

class ColorSelector(val darkMode: Boolean, val color: JsonValue)

object a_2 {
    @JvmStatic
    fun h(json: JsonValue): List<ColorSelector> {
        val entries = (json.u0 as? JsonList ?: throw JsonException("Expected a list of colour selectors: $json")).u0
        return entries.map { entry ->
            val selector = entry.u0 as? JsonMap ?: throw JsonException("Expected a colour selector: $entry")
            ColorSelector(selector.get("dark_mode")?.u0 == true, selector.opt("color"))
        }
    }
}
