// Stand-in for the Airship SDK's automation (not served here): an automation schedule's time zone
// under its obfuscated names, as com/bumptech/glide/d_2.kt's m reads it from JSON: f1_2 the zone,
// e1_2 UTC, z0_2 the phone's zone, y0_2 the first known zone of a list of zone identifiers (with a
// fallback offset from UTC and what to do when none is known, x0_2); d1_2 the JSON "type" values.
package h20

import kotlin.time.Duration

sealed class f1_2

object e1_2 : f1_2() {
    val v0: e1_2 get() = this
}

object z0_2 : f1_2() {
    val v0: z0_2 get() = this
}

class y0_2(@JvmField val identifiers: List<String>, val fallbackOffset: Duration?, @JvmField val onFailure: x0_2) : f1_2()

enum class d1_2(private val id: String) {
    UTC("utc"),
    LOCAL("local"),
    IDENTIFIER("identifier");

    fun b(): String = id

    companion object {
        @JvmStatic
        fun a(): List<d1_2> = entries
    }
}

/** What a schedule does when none of its zone identifiers is known: skip, or run in the fallback offset. */
enum class x0_2(private val id: String) {
    SKIP("skip"),
    FALLBACK("fallback");

    fun b(): String = id

    companion object {
        @JvmStatic
        fun a(): List<x0_2> = entries
    }
}
