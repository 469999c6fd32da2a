/*
 * Builds an extra modifier from transitionState's transition and the enter and exit specs,
 * labelled "animateEnterExit", between W(1840112047) and p(false).
 */
package app.animation

import androidx.compose.animation.c_2
import androidx.compose.ui.Modifier

class AnimateEnterExitLambda(
    val transitionState: ModelInstanceFactory,
    val enterSpec:       EnterTransition,
    val exitSpec:        ExitTransition
) : Function3<Modifier, c2.q_2, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: c2.q_2, flags: Int): Modifier {
        composer.W(1840112047)
        val additionalMod = c_2.a(
            transitionState.transition(),
            enterSpec,
            exitSpec,
            "animateEnterExit",
            composer,
            0
        )
        composer.p(false)
        // The incoming modifier is kept first in the chain.
        return modifier.then(additionalMod)
    }
}
