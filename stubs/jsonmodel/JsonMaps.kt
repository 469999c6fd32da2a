// Stand-in for the Airship SDK's JSON object and its required-field read (not served here): on the
// Airship JSON stand-in in com.urbanairship.json.
package jsonmodel

import com.urbanairship.json.JsonException

typealias JsonMap = com.urbanairship.json.JsonMap

/** The member [key] as a [T]; a missing member or one of another type throws JsonException. */
inline fun <reified T> JsonMap.requireField(key: String): T {
    val value = get(key) ?: throw JsonException("Missing required field: '$key'")
    return value.u0 as? T ?: throw JsonException("Field '$key' is no ${T::class.java.simpleName}: $value")
}
