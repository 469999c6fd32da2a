package arrays

/** Bridge for a renamed library name: the length of a copied range (Kotlin's copyOfRange check). */
object ArraySizes {
    @JvmStatic
    fun newLength(from: Int, to: Int): Int {
        require(from <= to) { "$from > $to" }
        return to - from
    }
}
