// Stand-in for the Airship SDK's layout button images (renamed in the callers; not served here): an image
// by URL with how it fits and where it sits, or an icon.
package app.checkout.button

import app.checkout.util.ButtonImage
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

enum class ButtonImageType(val value: String) { URL("url"), ICON("icon") }

enum class MediaFitType(val value: String) {
    CENTER("center"), CENTER_INSIDE("center_inside"), CENTER_CROP("center_crop"), FIT_CROP("fit_crop");

    companion object {
        @JvmStatic
        fun fromJson(json: JsonValue): MediaFitType =
            entries.find { it.value == json.optString().lowercase() } ?: throw JsonException("Unknown media fit: $json", 0)
    }
}

/** Where the image sits: horizontally start, center or end; vertically top, center or bottom. */
data class ButtonPosition(val horizontal: String, val vertical: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: JsonValue): ButtonPosition {
            val map = json.optMap()
            val horizontal = map.opt("horizontal").optString().lowercase()
            val vertical = map.opt("vertical").optString().lowercase()
            if (horizontal !in setOf("start", "center", "end") || vertical !in setOf("top", "center", "bottom")) {
                throw JsonException("Invalid position: $json", 0)
            }
            return ButtonPosition(horizontal, vertical)
        }
    }
}

data class UrlButtonImage(val url: String, val mediaFit: MediaFitType?, val position: ButtonPosition?) : ButtonImage
