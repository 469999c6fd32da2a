package app.collections

/** Bridge for a renamed library name: kotlin's Collection.plus(Iterable) (the two lists joined, in order). */
object ListUtils {
    @JvmStatic
    fun <T> concat(first: Collection<T>, second: Iterable<T>): ArrayList<T> = ArrayList(first + second)
}
