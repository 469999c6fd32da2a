package app.collections

/** Bridge for a renamed library name: kotlin's mapOf(vararg pairs). */
object MapUtils {
    @JvmStatic
    fun <K, V> of(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
