package sql

import java.util.UUID

/** Identifiers for stored models. */
object ModelStringUtils {
    /** A new random identifier ([label] names what it is for). */
    fun generateId(@Suppress("UNUSED_PARAMETER") label: String): String = UUID.randomUUID().toString()

    /** A builder that starts with [prefix], for a name that is appended to. */
    @JvmStatic
    fun startBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    /** [message] followed by [number], as an error message names a bad id. */
    @JvmStatic
    fun appendNumber(number: Int, message: String): String = message + number
}
