package flags

/** Supplies one flag's current value. */
interface FlagSource {
    fun getValue(): Any?
}
