package app.flags

/** The flags a value carries; has tells whether any of the given ones is among them. */
enum class Flag { PRIMARY, SECONDARY }

class Flags(private val flags: Set<Flag>) {
    fun has(vararg wanted: Flag): Boolean = wanted.any { it in flags }
}
