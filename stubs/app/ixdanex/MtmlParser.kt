// Stand-in for an SDK internal (declared by no file): reads one model entry of a JSON list as its
// plain key/value map (none when the value is no object).
package app.ixdanex

import json.JsonValue

object MtmlParser {
    @Suppress("UNCHECKED_CAST")
    fun parseMtml(json: JsonValue?): Map<String, Any?>? = json?.unwrap() as Map<String, Any?>?
}
