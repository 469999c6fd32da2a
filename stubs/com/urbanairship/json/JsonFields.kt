// Stand-in for the Airship SDK's typed member reads (not served here), on the Airship JSON stand-in:
// optionalField gives the member [key] as a T or null when it is missing or JSON null; requireField
// throws JsonException where optionalField gives null. A member of another type throws JsonException;
// numbers convert between their kinds.
package com.urbanairship.json

inline fun <reified T> JsonMap.optionalField(key: String): T? {
    val value = get(key)?.u0 ?: return null
    val converted: Any? = when (T::class) {
        Int::class -> (value as? Number)?.toInt()
        Long::class -> (value as? Number)?.toLong()
        Float::class -> (value as? Number)?.toFloat()
        Double::class -> (value as? Number)?.toDouble()
        JsonValue::class -> get(key)
        else -> value
    }
    return converted as? T ?: throw JsonException("Field '$key' is no ${T::class.java.simpleName}: ${get(key)}")
}

inline fun <reified T> JsonMap.requireField(key: String): T =
    optionalField<T>(key) ?: throw JsonException("Missing required field: '$key'")
