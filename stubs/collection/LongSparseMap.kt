// Stand-in for Compose UI's pointer id map (internal to Compose) under the renamed name
// app/core2/ServiceHelper.kt keeps pointer states in: values by a long key.
package collection

class LongSparseMap(initialCapacity: Int) {
    /** An empty map of the default size; the argument is unused. */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?) : this(10)

    private val values = androidx.collection.LongSparseArray<Any?>(initialCapacity)

    fun get(key: Long): Any? = values.get(key)

    fun put(key: Long, value: Any?) = values.put(key, value)

    fun remove(key: Long) = values.remove(key)

    fun size(): Int = values.size()
}
