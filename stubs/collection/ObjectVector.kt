// Stand-in for Compose's object vector (its backing array is internal to Compose) under the renamed name
// app/serial2/MultiHolder.kt keeps waiting requests in: elements over a backing array the caller may read.
package collection

class ObjectVector(initial: Array<out Any?>) {
    @JvmField
    var content: Array<Any?> = arrayOf(*initial)
    var size: Int = 0
        private set

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
