package app.colordetail

/**
 * Finds the first delimiter at or after the given index and returns its position and length.
 */
class DelimitedSearchLambda(private val delimiters: List<String>) :
    Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(p1: CharSequence, p2: Int): Pair<Int, Int>? {
        // Returns null when no delimiter occurs from p2 onward; matching is case-sensitive.
        return p1.findAnyOf(delimiters, p2)?.let { it.first to it.second.length }
    }
}
