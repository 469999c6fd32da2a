package sql

import java.util.UUID

/** Identifiers for stored models. */
object ModelStringUtils {
    /** A new random identifier ([label] names what it is for). */
    fun generateId(@Suppress("UNUSED_PARAMETER") label: String): String = UUID.randomUUID().toString()

    /** The same identifier under the name the holder calls it by. */
    fun newIdString(label: String): String = generateId(label)
}
