// Stand-in for the Airship SDK's audience selector (not served here) under its obfuscated name:
// h(json) is the selector of app/utils/CommonUtilsKt.kt's experiments, kept as its JSON object (null
// when there is none); Airship's audience evaluation is not rebuilt.
package dl

import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

object f_2 {
    @JvmStatic
    fun h(json: JsonValue): JsonMap? = json.map
}
