// Stand-in for the Airship SDK (not served here): a banner's position (c_2) and its parser (b.a),
// under their obfuscated names; "top" or "bottom".
package m30

import com.urbanairship.json.JsonException
import v30.h_2
import v30.s

enum class c_2 { TOP, BOTTOM }

object b {
    @JvmStatic
    fun a(json: h_2): c_2 = when (json.s()?.lowercase()) {
        "top" -> c_2.TOP
        "bottom" -> c_2.BOTTOM
        else -> throw JsonException("Unsupported banner position: $json")
    }
}
