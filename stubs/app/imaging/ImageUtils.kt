// Stand-in for an Airship layout internal (decompiled under app/, declared by no file): reads a
// layout's colour selectors, a JSON array of {"dark_mode": Boolean, "color": ...} objects.
package app.imaging

import json.JsonValue

class ColorSelector(val darkMode: Boolean, val color: JsonValue)

object ImageUtils {
    /** The same name also holds a screen helper: an image told by its label (a card brand's logo). */
    @androidx.compose.runtime.Composable
    fun LabeledImage(label: String, labelPainter: androidx.compose.ui.graphics.painter.Painter) {
        androidx.compose.foundation.Image(painter = labelPainter, contentDescription = label.ifEmpty { null })
    }

    fun parseColorSelectors(json: JsonValue): List<ColorSelector> =
        json.requireArray().map { ColorSelector(it.opt("dark_mode").unwrap() == true, it.opt("color")) }
}
