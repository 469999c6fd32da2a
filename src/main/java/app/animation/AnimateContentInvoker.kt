/*
 * Holds nine values for a later call to androidx.compose.animation.a_2.b; invoke adds the composer
 * and passes the stored flags, not its own flags argument, through c2.x_2.E.
 */
package app.animation

import androidx.compose.ui.Modifier

class AnimateContentInvoker(
    val content:           Any?,
    val modifier:          Modifier,
    val onValueChange:     Function1<*, *>,
    val interactionSource: o2.e_2,
    val label:             String,
    val transitionSpec:    Function1<*, *>,
    val colors:            k2.c_2,
    val flags:             Int,
    val flags2:            Int
) : Function2<c2.q_2, Int, Unit> {

    override fun invoke(composer: c2.q_2, flags: Int) {
        // The stored flags have bit 1 set first, so stored 6 becomes 7; flags2 passes through
        // unchanged.
        androidx.compose.animation.a_2.b(
            content,
            modifier,
            onValueChange,
            interactionSource,
            label,
            transitionSpec,
            colors,
            composer,
            c2.x_2.E(this.flags or 1),
            this.flags2
        )
    }
}
