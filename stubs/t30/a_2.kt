// Stand-in for the Airship SDK (com.urbanairship, not served here) under its obfuscated name: the
// builder of the values a web page's JavaScript environment can read; a(name, value) adds one and
// gives the builder back (app/account/SwitchFunction.kt).
package t30

import json.JsonValue

class a_2 {
    val getters: MutableMap<String, JsonValue> = LinkedHashMap()

    fun a(name: String, value: JsonValue): a_2 {
        getters[name] = value
        return this
    }
}
