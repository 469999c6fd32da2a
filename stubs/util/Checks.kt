package util

/** Bridge for a renamed library name: Compose runtime's throwIllegalStateException. */
object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
