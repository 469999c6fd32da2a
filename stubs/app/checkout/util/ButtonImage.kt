// Stand-in for the Airship SDK's layout button image and its icon form (renamed in the callers).
package app.checkout.util

import com.urbanairship.json.JsonValue

interface ButtonImage

/** An icon by name, drawn at a scale. */
data class IconButtonImage(val icon: String, val scale: Float) : ButtonImage

/** The value as an icon image: its "icon" name and "scale" (1 when absent). */
fun JsonValue.jsonAsButtonIcon(): ButtonImage {
    val map = optMap()
    return IconButtonImage(map.opt("icon").optString(), map.opt("scale").getFloat(1f))
}
