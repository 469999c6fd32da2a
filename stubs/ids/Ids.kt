package ids

import java.util.UUID

/** Bridge for a renamed name: a new random id (UUID.randomUUID().toString()); the argument is unused. */
object Ids {
    @JvmStatic
    fun newId(@Suppress("UNUSED_PARAMETER") label: String): String = UUID.randomUUID().toString()
}
