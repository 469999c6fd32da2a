package text

/** Bridge for a renamed library name: the string builders Kotlin's string templates compile to. */
object ModelStringUtils {
    @JvmStatic
    fun builderOf(first: String?, second: String?, third: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third)

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = builderOf(first, second, third).toString()
}
