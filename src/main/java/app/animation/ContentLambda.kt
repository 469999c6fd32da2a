/*
 * Forwards the five stored values and c to n90.a_2.c with c2.x_2.E(24577); neither i nor the
 * constructor's changed is read.
 */
package app.animation

import androidx.compose.ui.Modifier

class ContentLambda(
    val label:    Any?,
    val modifier: Modifier,
    val content:  c1.z_2,
    val flags:    String,
    val flags2:   k2.c_2,
    changed: Int,
) : Function2<c2.q_2, Int, Unit> {
    override fun invoke(c: c2.q_2, i: Int) {
        n90.a_2.c(
            label,
            modifier,
            content,
            flags,
            flags2,
            c,
            c2.x_2.E(24577),
        )
    }
}
