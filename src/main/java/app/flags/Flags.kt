package app.flags

/** The flags that can be set: ViewUtilsKt's hasFlag and hasEitherFlag ask for them. */
enum class Flag { PRIMARY, SECONDARY }

/** A set of [Flag]s; [has] tells whether any of the given ones is set. */
class Flags(private val set: Set<Flag>) {
    fun has(vararg flags: Flag): Boolean = flags.any { it in set }
}
