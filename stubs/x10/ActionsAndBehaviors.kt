// Stand-in for the Airship SDK's layout (not served here) under its obfuscated names, as
// app/utils/CommonUtilsKt.kt's parseActionsAndBehaviors reads them: d_2.a(list) the behaviours of a
// list of names (a JsonException for an entry that is no string), g1_2 the behaviours and actions.
package x10

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue

object d_2 {
    @JvmStatic
    fun a(list: JsonList): List<String> = list.map { it.string ?: throw JsonException("Invalid behavior: $it") }
}

data class g1_2(val behaviors: List<String>?, val actions: Map<String, JsonValue>?)
