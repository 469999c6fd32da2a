// Stand-in for an Airship layout internal (decompiled under app/, declared by no file): reads a
// layout's colour selectors, a JSON array of {"dark_mode": Boolean, "color": ...} objects.
package app.imaging

import json.JsonValue

class ColorSelector(val darkMode: Boolean, val color: JsonValue)

object ImageUtils {
    fun parseColorSelectors(json: JsonValue): List<ColorSelector> =
        json.requireArray().map { ColorSelector(it.opt("dark_mode").unwrap() == true, it.opt("color")) }
}
