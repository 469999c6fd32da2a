// Stand-in for an Airship JSON internal (declared by no file): a JSON object's entries by key.
package parsers

import json.JsonValue

fun parseEntries(json: JsonValue): Map<String, JsonValue> = json.entries()
