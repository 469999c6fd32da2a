// Stand-in for androidx.collection's growable object list (renamed): its items and size.
package lists

class GrowableList {
    private val list = ArrayList<Any?>()
    val items: List<Any?> get() = list
    val size: Int get() = list.size

    fun add(element: Any?) = list.add(element)

    fun remove(element: Any?) = list.remove(element)
}
