package maps

/** Bridge for a renamed library name: a read-only copy of a map (Coil's toImmutableMap). */
object MapUtils {
    @JvmStatic
    fun <K, V> toImmutable(map: Map<K, V>): Map<K, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))
}
