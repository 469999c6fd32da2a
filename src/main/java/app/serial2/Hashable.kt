package app.serial2

/** Gives the sort key of an app.sort.Sortable. */
interface Hashable<T> {
    fun getSortKey(sortable: Any): Int
}
