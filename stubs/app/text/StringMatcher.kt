package app.text

/** Bridge for a renamed library name: kotlin's StringsKt; isBlank(s) is s.isBlank(), matchesPrefix
 * s.startsWith(prefix, ignoreCase). */
object StringMatcher {
    @JvmStatic
    fun isBlank(value: String): Boolean = value.isBlank()

    @JvmStatic
    fun matchesPrefix(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}
