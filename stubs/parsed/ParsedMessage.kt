// Stand-in for the Airship SDK's in-app message display history (Airship is not served here) under the
// renamed name app/holder2/ObjectHolder.kt reads a schedule's stored history into: when the message was
// last seen and last shown, each empty when never.
package parsed

import com.urbanairship.json.JsonValue

class ParsedMessage(@JvmField val lastImpression: JsonValue?, @JvmField val lastDisplay: JsonValue?)
