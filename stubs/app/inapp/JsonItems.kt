// Stand-ins for Airship internals that ModelMapper's cases 8 and 10 call (declared by no file): a
// list element read as its plain value, and a JSON object held with its entries.
package app.inapp

import json.JsonValue

fun parseItem(json: JsonValue): Any? = json.unwrap()

class JsonObjectWrapper(val json: JsonValue) {
    val entries: Map<String, JsonValue> get() = json.entries()
}
