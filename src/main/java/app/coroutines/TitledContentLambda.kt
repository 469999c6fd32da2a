/*
 * Captures every argument of a titled composable so that, when invoked with a composer, it replays
 * them all to ContentRunner.run along with that composer. flags is passed through c2.x_2.E with
 * its low bit forced on, while extraFlags is converted unchanged.
 */
package app.coroutines

import kotlin.jvm.internal.Lambda

 class TitledContentLambda(
    private val header: SearchBarWithEchoDisplay,
    private val title: String,
    private val titleContent: Function2<c2.q_2, Int, Unit>,
    private val typography: c4.j0_2,
    private val trailingContent: Function2<c2.q_2, Int, Unit>,
    private val actionContent: Function2<c2.q_2, Int, Unit>,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val shape: h1.i_2,
    private val colors: j1.g1_2,
    private val textStyle: z1.w5,
    private val content: Function2<c2.q_2, Int, Unit>,
    private val flags: Int,
    private val extraFlags: Int
) : Lambda<Unit>(2), Function2<c2.q_2, Int, Unit> {
     override fun `invoke`(p1: c2.q_2, p2: Int) {
        ContentRunner.run(header, title, titleContent, typography, trailingContent, actionContent, enabled, selected, shape, colors, textStyle, content, p1, c2.x_2.E(flags or 1), c2.x_2.E(extraFlags))
    }
}
