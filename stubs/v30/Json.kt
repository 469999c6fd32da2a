// Stand-in for the Airship SDK's JSON model (not served here) under its obfuscated names, on the
// JSON value stand-in json.JsonValue: h_2 a JSON value, b a JSON object (its entries u0), a_2 a JSON
// array (its elements u0), v0 the value factory (f00.k_2). Members as com/bumptech/glide/f_2.kt reads
// them: u() the value as an object (else a JsonException), r() as an object (empty when it is none),
// m() as an object or null, t() as an array (empty when none), s() the string or null, h() the
// integer or null, l(default) the long; b.i(key) the member (NULL when absent), b.d(key) the member
// or null. As com/bumptech/glide/d_2.kt reads them: u0 the value held (b for an object, a_2 for an
// array), q() as an array, v() the string ("" when none), g(default) the integer; b.c(key) whether
// the member is there, b.e(key) the member (NULL when absent); d_2 a JSON predicate's kinds and f_2
// the predicate (its kind and its matchers or nested predicates); g_2 a value that writes itself as JSON
// (f).
package v30

import com.urbanairship.json.JsonException
import json.JsonValue

typealias h_2 = JsonValue

class b(entries: Map<*, *>) {
    @JvmField val u0: Map<String, JsonValue> = entries.entries.associate { (key, value) -> key.toString() to f00.k_2.m(value) }

    fun i(key: String): JsonValue = u0[key] ?: JsonValue.NULL
    fun d(key: String): JsonValue? = u0[key]
    fun c(key: String): Boolean = key in u0
    fun e(key: String): JsonValue = i(key)

    override fun equals(other: Any?) = other is b && other.u0 == u0
    override fun hashCode() = u0.hashCode()
    override fun toString() = u0.toString()
}

class a_2(@JvmField val u0: List<JsonValue>) : Iterable<JsonValue> by u0

fun JsonValue.u(): b = m() ?: throw JsonException("Expected a JSON object: $this")
fun JsonValue.r(): b = b(entries())
fun JsonValue.m(): b? = optObject()?.let { b(it.entries()) }
fun JsonValue.t(): a_2 = a_2(optArray() ?: emptyList())
fun JsonValue.s(): String? = unwrap() as? String
fun JsonValue.h(): Int? = (unwrap() as? Number)?.toInt()
fun JsonValue.l(default: Long): Long = (unwrap() as? Number)?.toLong() ?: default
fun JsonValue.q(): a_2 = t()
fun JsonValue.v(): String = s() ?: ""
fun JsonValue.g(default: Int): Int = h() ?: default
val JsonValue.u0: Any? get() = m() ?: optArray()?.let { a_2(it) } ?: unwrap()

enum class d_2(private val key: String) {
    OR("or"),
    AND("and"),
    NOT("not");

    fun b(): String = key

    companion object {
        @JvmStatic
        fun a(): List<d_2> = entries
    }
}

class f_2(@JvmField val type: d_2, @JvmField val items: List<Any>)

val JsonValue.Companion.v0: f00.k_2 get() = f00.k_2

// As app/util3/AppHelpers.kt reads them: n() the string or null, b/c/d(default) the boolean, double
// and float.
fun JsonValue.n(): String? = s()
fun JsonValue.b(default: Boolean): Boolean = unwrap() as? Boolean ?: default
fun JsonValue.c(default: Double): Double = (unwrap() as? Number)?.toDouble() ?: default
fun JsonValue.d(default: Float): Float = (unwrap() as? Number)?.toFloat() ?: default

/** A value that writes itself as JSON (f). */
interface g_2 {
    fun f(): JsonValue
}
