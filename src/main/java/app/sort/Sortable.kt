package app.sort

/** Something with a place in a sort order. */
interface Sortable {
    fun sortOrder(): Int
}
