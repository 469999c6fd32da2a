// Stand-in for the Airship SDK's JSON values (com.urbanairship.json, not served here; its members
// keep the short names the callers use): a value, an object's members and an array's elements.
package com.urbanairship.json

/** One JSON value; [u0] is the plain value (a String, Number, Boolean, JsonMap, JsonList or null). */
class JsonValue(@JvmField val u0: Any?) {
    /** The string, or null when the value is no string. */
    fun n(): String? = u0 as? String

    /** The same, under Airship's own name. */
    val string: String? get() = n()

    /** Airship's own names for the plain value, the object and the array (null when it is none). */
    val value: Any? get() = u0
    val map: JsonMap? get() = r()
    val list: JsonList? get() = u0 as? JsonList

    /** The string, or "" when the value is no string. */
    fun optString(): String = n() ?: ""

    /** The string, or JsonException when the value is no string. */
    fun requireString(): String = n() ?: throw JsonException("Expected a string: $this")

    /** The object, or an empty one when the value is no object (Airship's own name for u()). */
    fun optMap(): JsonMap = u()

    fun getBoolean(default: Boolean): Boolean = u0 as? Boolean ?: default
    fun getLong(default: Long): Long = (u0 as? Number)?.toLong() ?: default
    fun getDouble(default: Double): Double = (u0 as? Number)?.toDouble() ?: default
    fun getFloat(default: Float): Float = (u0 as? Number)?.toFloat() ?: default
    fun getInt(default: Int): Int = (u0 as? Number)?.toInt() ?: default

    /** The array, or an empty one when the value is no array. */
    fun q(): JsonList = u0 as? JsonList ?: JsonList(emptyList())

    /** The object, or null when the value is no object. */
    fun r(): JsonMap? = u0 as? JsonMap

    /** The object, or an empty one when the value is no object. */
    fun u(): JsonMap = r() ?: JsonMap(emptyMap())

    override fun toString(): String = when (u0) {
        null -> "null"
        is String -> org.json.JSONObject.quote(u0)
        else -> u0.toString()
    }

    companion object {
        @JvmField
        val NULL = JsonValue(null)

        /** [value] as a JSON value (a value already wrapped stays as it is). */
        fun wrap(value: Any?): JsonValue = value as? JsonValue ?: JsonValue(value)
    }
}

/** A JSON object's members. */
class JsonMap(@JvmField val u0: Map<String, JsonValue>) : JsonSerializable {
    override fun toJsonValue(): JsonValue = JsonValue(this)

    /** The member [key], or null when it is missing. */
    fun d(key: String): JsonValue? = u0[key]

    /** The member [key], or JSON null when it is missing. */
    fun e(key: String): JsonValue = u0[key] ?: JsonValue.NULL

    /** The member [key], or JSON null when it is missing. */
    fun i(key: String): JsonValue = e(key)

    /** Airship's own names for e(key) and d(key). */
    fun opt(key: String): JsonValue = e(key)
    fun get(key: String): JsonValue? = d(key)

    fun containsKey(key: String): Boolean = key in u0
    fun isEmpty(): Boolean = u0.isEmpty()

    /** The member [key], or JsonException when it is missing. */
    fun require(key: String): JsonValue = d(key) ?: throw JsonException("Missing required field: '$key'")

    /** The object as JSON text, its keys sorted when [sortKeys]. */
    fun k(sortKeys: Boolean): String =
        (if (sortKeys) u0.toSortedMap() else u0).entries.joinToString(",", "{", "}") { org.json.JSONObject.quote(it.key) + ":" + it.value }

    override fun toString(): String = k(false)

    companion object {
        @JvmField
        val EMPTY_MAP = JsonMap(emptyMap())
    }
}

/** A JSON array's elements. */
class JsonList(@JvmField val u0: List<JsonValue>) : Iterable<JsonValue> by u0 {
    override fun toString(): String = u0.joinToString(",", "[", "]")
}
