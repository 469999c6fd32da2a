/*
 * Picks an animation spec for a transition segment. Kind 0 reads the size-change spec and other
 * kinds read the slide spec, taken from the enter data when entering and from the exit data when
 * exiting.
 */
package app.animation

import androidx.compose.animation.c_2
import app.animation.core.Segment

class TransitionLookupLambda(
    private val transitionState: EnterExitTransitionNode,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(state: Any): Any = when (kind) {
        0 -> {
            val segment = state as Segment
            val spec = if (segment.isTransitionOf(EnterExitState.PreEnter, EnterExitState.Visible)) {
                transitionState.enter.data.changeSize?.animationSpec
            } else if (segment.isTransitionOf(EnterExitState.Visible, EnterExitState.PostExit)) {
                transitionState.exit.data.changeSize?.animationSpec
            } else {
                c_2.d
            }
            // A missing changeSize entry falls back to c_2.d, as do segments that are neither the
            // enter nor the exit pair.
            spec ?: c_2.d
        }

        else -> {
            val segment = state as Segment
            // Makes the same choice as above, but a missing slide entry falls back to c_2.c.
            if (segment.isTransitionOf(EnterExitState.PreEnter, EnterExitState.Visible)) {
                transitionState.enter.data.slide?.animationSpec ?: c_2.c
            } else if (segment.isTransitionOf(EnterExitState.Visible, EnterExitState.PostExit)) {
                transitionState.exit.data.slide?.animationSpec ?: c_2.c
            } else {
                c_2.c
            }
        }
    }
}
