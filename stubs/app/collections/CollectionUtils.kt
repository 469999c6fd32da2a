package app.collections

/** Bridge for a renamed library name: kotlin's collectionSizeOrDefault (an Iterable's size when it is a Collection). */
object CollectionUtils {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
