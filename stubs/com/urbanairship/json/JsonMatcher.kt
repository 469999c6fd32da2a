// Stand-in for the Airship SDK's JSON matchers (com.urbanairship.json, not served here), as
// com/bumptech/glide/GeneralHelpers.kt's parseJsonMatcher builds them: a value matcher with the key
// it reads, its scope (the path of keys to the value) and whether case is ignored.
package com.urbanairship.json

/** What a JSON value is matched against (the kinds are in com.urbanairship.json.matchers). */
abstract class ValueMatcher

class JsonMatcher(
    @JvmField val key: String?,
    @JvmField val scope: List<String>,
    @JvmField val valueMatcher: ValueMatcher,
    @JvmField val ignoreCase: Boolean?,
)
