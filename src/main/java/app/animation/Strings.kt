package app.animation

object Strings {
    /** Folds a flag into a running hash: (hash + the flag's hash) times multiplier, as data classes' hashCode does. */
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
