// Stand-in for a renamed Airship layout name (com.urbanairship, not served here): an icon as a layout's
// JSON gives it (m60.c_2.g reads it).
package x10

import json.JsonValue

class l0(val json: JsonValue)
