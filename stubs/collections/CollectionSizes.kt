package collections

/** Bridge for a renamed library name: Kotlin's collectionSizeOrDefault (a collection's size, else the default). */
object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
