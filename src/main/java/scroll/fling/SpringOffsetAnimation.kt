/*
 * Runs a spring animation on an offset value held inside a MultiTypeAdapter.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import app.adapters.MultiTypeAdapter

/**
 * Springs the animation state held by [offsetHolder] back to zero.
 */
class SpringOffsetAnimation(private val offsetHolder: MultiTypeAdapter) {
    suspend fun play() {
        // The wrapped value must be an AnimationState; the generic part of the cast is unchecked,
        // so a wrong value type only fails when it is used.
        @Suppress("UNCHECKED_CAST")
        val unwrapped = offsetHolder.wrapped as AnimationState<Float, AnimationVector1D>
        // A stiffness of 400 with a 0.5 visibility threshold settles once within half a unit of
        // zero; sequentialAnimation starts from the state's current velocity.
        unwrapped.animateTo(
            targetValue = 0f,
            animationSpec = spring(stiffness = 400f, visibilityThreshold = 0.5f),
            sequentialAnimation = true
        )
    }
}
