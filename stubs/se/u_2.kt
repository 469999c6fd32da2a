// Stand-in for a renamed Airship name (com.urbanairship, not served here): b reads a JSON object of tag
// groups, each an array of tags, as app/util3/AppHelpers.kt's parseChangeList takes it (strings only;
// anything else, or no object, gives no tags).
package se

import json.JsonValue

open class u_2 {
    companion object {
        @JvmStatic
        fun b(json: JsonValue): Map<String, Set<String>> =
            json.entries().mapValues { (_, tags) -> tags.optArray().orEmpty().mapNotNull { it.unwrap() as? String }.toSet() }
    }
}
