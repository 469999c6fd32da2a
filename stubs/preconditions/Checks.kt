package preconditions

/** Bridge for a renamed library name: Glide's Preconditions.checkNotNull, message first. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(message: String, value: T?): T = value ?: throw NullPointerException(message)
}
