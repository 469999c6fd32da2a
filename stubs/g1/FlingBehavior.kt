// Stand-ins for Compose foundation's snapping internals (internal there; app/adapters/MultiTypeAdapter.kt
// implements the approach): a fling that heads for an offset, its result (what was left of the offset
// and the animation state), and the decay that scrolls towards it.
package g1

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

interface FlingBehavior {
    suspend fun performFling(
        scope: ScrollScope,
        distance: Float,
        velocity: Float,
        onRemainingDistanceUpdated: (Float) -> Unit
    ): FlingResult
}

class FlingResult(@JvmField val remainingOffset: Float, @JvmField val state: AnimationState<Float, AnimationVector1D>)

object DecayFling {
    /** Decays from the state's velocity, scrolling by each step, and stops at targetOffset or where scrolling stops taking it. */
    @JvmStatic
    suspend fun animateDecay(
        scope: ScrollScope,
        targetOffset: Float,
        distance: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        onStep: (Float) -> Unit
    ): FlingResult {
        var reachedSoFar = 0f
        state.animateDecay(spec, sequentialAnimation = state.velocity != 0f) {
            val reached = abs(value) >= abs(targetOffset)
            val next = if (reached) targetOffset else value
            val delta = next - reachedSoFar
            val consumed = scope.scrollBy(delta)
            onStep(consumed)
            reachedSoFar = next
            if (reached || abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return FlingResult(targetOffset - reachedSoFar, state)
    }
}
