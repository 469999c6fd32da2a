package maps

/** Bridge for a renamed library name: Kotlin's toMap (a copy that later changes do not reach). */
object MapCopies {
    @JvmStatic
    fun <K, V> copyOf(map: Map<K, V>): Map<K, V> = LinkedHashMap(map)
}
