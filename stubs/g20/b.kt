// Stand-in for the Airship SDK's experiment match result (not served here) under its obfuscated
// names, as app/completeprofile/ReferenceDispatcher.kt case 28 parses it from JSON: a_2 the parser
// the JSON is handed to, b the result (its reporting metadata, null when the JSON has none, and
// whether the experiment matched). Nothing in the app makes these.
package g20

import json.JsonValue

class a_2

class b(@JvmField val reportingMetadata: List<JsonValue>?, @JvmField val isMatch: Boolean)
