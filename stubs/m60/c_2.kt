// Stand-in for a renamed Airship layout name (com.urbanairship, not served here): g reads an icon from
// its JSON (app/util4/MiscUtils.kt's parseIcon, app/inapp/ImageMessageWrapper.java).
package m60

import json.JsonValue

object c_2 {
    @JvmStatic
    fun g(json: JsonValue): x10.l0 = x10.l0(json)
}
