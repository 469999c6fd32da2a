package checks

/** Bridge for a renamed library name: androidx core's Preconditions, message first. */
object Guards {
    @JvmStatic
    fun <T> checkNotNull(message: String, value: T?): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
