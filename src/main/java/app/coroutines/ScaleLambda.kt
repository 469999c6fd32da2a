/*
 * Implements a one-argument function with two modes fixed by the constructors. Mode 0 scales an
 * incoming Size into a MutableState, while mode 1 acts as a frame callback that drives a
 * Transition using elapsed time divided by scale. Both modes return Unit.
 */
package app.coroutines

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToLong

/**
 * Lambda that scales a value according to [mode].
 */
class ScaleLambda private constructor(
    val mode: Int,
    val scale: Float,
    val target: Any,
) : (Any?) -> Any? {

    constructor(scale: Float, sizeState: MutableState<Size>) : this(0, scale, sizeState)

    constructor(transition: Transition<*>, scale: Float) : this(1, scale, transition)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val size = p1 as Size
                val width = size.width * scale
                val height = size.height * scale
                val sizeState = target as MutableState<Size>
                // The state is written only on a change, e.g. Size(100, 40) at scale 0.5 stores 50
                // by 20 once, and later equal sizes leave the state alone.
                if (sizeState.value.width != width || sizeState.value.height != height) {
                    sizeState.value = Size(width, height)
                }
                return Unit
            }
            else -> {
                // Frame callback: advances the transition by the frame time divided by the scale.
                val frameTimeNanos = (p1 as Number).toLong()
                val transition = target as Transition<*>
                // While the transition is seeking, frames are ignored.
                if (!transition.isSeeking) {
                    // Long.MIN_VALUE marks a transition that has not started; its first frame
                    // becomes time zero and marks it running.
                    if (transition.startTimeNanos == Long.MIN_VALUE) {
                        transition.startTimeNanos = frameTimeNanos
                        transition.transitionState.isRunning = true
                    }
                    var playTimeNanos = frameTimeNanos - transition.startTimeNanos
                    // For example, 32 ms elapsed at scale 2 gives 16 ms; a scale of 0 skips the
                    // division and tells onFrame so through its second argument.
                    if (scale != 0.0f) {
                        playTimeNanos = (playTimeNanos.toDouble() / scale).roundToLong()
                    }
                    // Only a transition without a parent stores its own play time; a child
                    // transition receives the time through onFrame alone.
                    if (transition.parentTransition == null) {
                        transition.playTimeNanos = playTimeNanos
                    }
                    transition.onFrame(playTimeNanos, scale == 0.0f)
                }

                return Unit
            }
        }
    }
}
