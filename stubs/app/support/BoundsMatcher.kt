// Stand-in for RecyclerView's view bounds check (package-private there): compares a child's start and
// end with its parent's. Each of the four comparisons (child start with parent start, child start with
// parent end, child end with parent start, child end with parent end) has three flag bits, for greater,
// equal and less, at bits 0, 4, 8 and 12; a comparison whose bits are all clear is not checked.
package app.support

class BoundsMatcher {
    @JvmField var flags = 0
    @JvmField var parentStart = 0
    @JvmField var parentEnd = 0
    @JvmField var childStart = 0
    @JvmField var childEnd = 0

    fun matches(): Boolean =
        check(0, childStart, parentStart) && check(4, childStart, parentEnd) &&
            check(8, childEnd, parentStart) && check(12, childEnd, parentEnd)

    private fun check(shift: Int, value: Int, bound: Int): Boolean {
        val wanted = (flags shr shift) and 7
        if (wanted == 0) return true
        val outcome = when {
            value > bound -> 1
            value == bound -> 2
            else -> 4
        }
        return wanted and outcome != 0
    }
}
