package app.text

/** Bridge for a renamed library name: kotlin's StringsKt; isBlank(s) is s.isBlank(). */
object StringMatcher {
    @JvmStatic
    fun isBlank(value: String): Boolean = value.isBlank()
}
