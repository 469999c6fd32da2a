/*
 * Function object that returns the larger Int, so (3, 7) gives 7.
 */
package app.functions

import kotlin.math.max

object MaxFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        return max(p1, p2)
    }
}
