// Stand-in for an Airship layout internal that ModelMapper case 2 calls as AppHelpers.parseIconConfig
// (declared by no built file; app/checkout/util/AppHelpers.kt's jsonToIconConfig, still out, is its
// form on Airship's own types): an icon's name, colour selectors and scale.
package app.checkout.util

import app.imaging.ColorSelector
import app.imaging.ImageUtils
import json.JsonValue

class IconConfig(val icon: String, val colors: List<ColorSelector>, val scale: Float)

object AppHelpers {
    fun parseIconConfig(json: JsonValue): IconConfig = IconConfig(
        json.opt("icon").optString(""),
        ImageUtils.parseColorSelectors(json.opt("color")),
        (json.opt("scale").unwrap() as? Number)?.toFloat() ?: 1f,
    )
}
