// Stand-in for a renamed Airship layout name (com.urbanairship, not served here): an icon as a layout's
// JSON gives it (m60.c_2.g reads it); app/checkout/util/AppHelpers.kt's jsonToIconConfig makes it from its
// drawable, colour selectors and scale, which it writes back as that JSON.
package x10

import json.JsonValue

class l0(val json: JsonValue) {
    constructor(icon: k0_2, colors: List<gt.ColorSelector>, scale: Float) : this(
        JsonValue.parseString(
            "{\"icon\":" + org.json.JSONObject.quote(k0_2.a(icon)) + ",\"scale\":" + scale +
                colors.joinToString(",", ",\"color\":[", "]") { "{\"dark_mode\":${it.darkMode},\"color\":${it.color}}" } + "}",
        ),
    )
}
