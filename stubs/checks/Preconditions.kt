package checks

/** Bridge for a renamed name: Kotlin's require failure (an IllegalArgumentException with the message). */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
