/*
 * Function object that returns the smaller Int, so (3, 7) gives 3.
 */
package app.functions

import kotlin.math.min

object MinFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        return min(p1, p2)
    }
}
