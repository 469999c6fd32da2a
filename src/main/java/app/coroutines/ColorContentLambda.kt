/*
 * Stores a color, a content lambda and flags, and on invoke passes them with the composer to
 * ContentRunner.runWithColor, forcing the flags' low bit on.
 */
package app.coroutines

import kotlin.jvm.internal.Lambda

 class ColorContentLambda(
    private val color: Long,
    private val content: Function2<c2.q_2, Int, Unit>,
    private val flags: Int
) : Lambda<Unit>(2), Function2<c2.q_2, Int, Unit> {

     override fun `invoke`(p1: c2.q_2, p2: Int) {
        ContentRunner.runWithColor(color, content, p1, c2.x_2.E(flags or 1))
    }
}
