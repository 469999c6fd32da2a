package sql

import java.util.UUID

/** Identifiers for stored models. */
object ModelStringUtils {
    /** A new random identifier ([label] names what it is for). */
    fun generateId(@Suppress("UNUSED_PARAMETER") label: String): String = UUID.randomUUID().toString()
}
