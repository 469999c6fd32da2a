/*
 * Scrolls a list toward an item index in repeated animated passes, then settles on the item once
 * it is visible. animateFling runs flingLoop, which animates a signed pixel distance on each pass
 * and scrolls the list by each frame's change through the ScrollAccessor. When the target enters
 * the visible range, the loop throws FlingInterrupt with the remaining distance and its animation
 * state. animateFling catches the interrupt, and animateWithGhostFling animates exactly that
 * distance and then snaps to the index.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue
import kotlin.math.max
import scrolling.ScrollAccessor
import app.compose.internal.ViewState
import app.camera.state.Session2

object FlingUtils {
    /**
     * Converted to pixels in flingLoop: the max caps how far one pass heads, the min ends a pass
     * early once exceeded, and the threshold is the shortest pass.
     */
    private val MinFlingVelocity = 1500.dp
    private val MaxFlingVelocity = 2500.dp
    private val VelocityThreshold = 50.dp

    suspend fun animateFling(
        accessor: ScrollAccessor,
        index: Int,
        overscan: Int,
        density: Density
    ) {
        try {
            flingLoop(accessor, index, overscan, density)
        } catch (e: FlingInterrupt) {
            animateWithGhostFling(accessor, e, index)
        }
    }

    private suspend fun flingLoop(
        accessor: ScrollAccessor,
        index: Int,
        overscan: Int,
        density: Density
    ) = with(accessor) {
        require(index >= 0) { "Index should be non-negative" }

        val maxVelocityPx = with(density) { MaxFlingVelocity.toPx() }
        val minVelocityPx = with(density) { MinFlingVelocity.toPx() }
        val minVelWhileScroll = with(density) { VelocityThreshold.toPx() }
        var running = true
        var animationState = AnimationState(initialValue = 0f)
        // An item already on screen skips the loop and goes straight to the ghost fling.
        if (this.isInBounds(index)) { // The target is already visible before starting the fling
            throw FlingInterrupt(distanceTo(index), animationState)
        }
        val isGoingDown = index > firstVisibleIndex()

        var flingCount = 1
        while (running) {
            // The item count is read on every pass from the owner type that kind selects; an empty
            // list ends the loop without scrolling.
            val maxDistance = when (kind) {
                0 -> {
                    (owner as ViewState).layoutInfo().itemCount
                }
                else -> {
                    (owner as Session2).itemCount()
                }
            }

            if (maxDistance <= 0) break
            val barContentDescriptionInt = distanceTo(index).absoluteValue

            // Head a fixed distance towards the target, or just as far as the target when it is close.
            val target = if (barContentDescriptionInt < maxVelocityPx) {
                // With density 2, maxVelocityPx is 5000 and minVelWhileScroll is 100. A remaining
                // distance of 40 px gives a 100 px pass (-100 going up), 3000 px gives 3000, and
                // 8000 px is capped at 5000.
                val floor = max(barContentDescriptionInt.toFloat(), minVelWhileScroll)
                if (isGoingDown) floor else -floor
            } else {
                if (isGoingDown) maxVelocityPx else -maxVelocityPx
            }
            // Each pass restarts the value at zero but keeps the previous velocity, which
            // sequentialAnimation then carries on.
            animationState = animationState.copy(value = 0f)
            var previousValue = 0f
            val delta = fling@{ stateHolder: AnimationScope<Float, AnimationVector1D> ->
                if (!this.isInBounds(index)) {
                    // Clamping keeps the animated value within target, so the last frame of a pass
                    // does not scroll beyond it.
                    val bounded = when {
                        target > 0 -> {
                            stateHolder.value.coerceAtMost(target)
                        }
                        else -> {
                            stateHolder.value.coerceAtLeast(target)
                        }
                    }
                    val diff = bounded - previousValue
                    val consumed = scrollBy(diff)
                    if (!isInBounds(index) && !this.isPastTarget(isGoingDown, index)) {
                        // If the list consumed less than it was asked, it reached an edge, so this
                        // pass and the whole loop stop.
                        if (diff != consumed) {
                            stateHolder.cancelAnimation()
                            running = false
                            return@fling
                        }
                        previousValue += diff

                        // Beyond minVelocityPx in the direction of travel, the pass is cut short;
                        // running stays true, so a new pass starts with the current velocity.
                        if (isGoingDown) {
                            if (stateHolder.value > minVelocityPx) {
                                stateHolder.cancelAnimation()
                            }
                        } else {
                            if (stateHolder.value < -minVelocityPx) {
                                stateHolder.cancelAnimation()
                            }
                        }
                        // Jump closer when the target is still more than [overscan] items away
                        if (isGoingDown) {
                            // From the second pass on, a target still more than overscan items
                            // beyond the visible edge is jumped to directly; for example, index
                            // 100 with overscan 5 snaps to 95.
                            if (flingCount >= 2 && index - lastVisibleIndex() > overscan) {
                                snapTo(index - overscan)
                            }
                        } else {
                            if (flingCount >= 2 && firstVisibleIndex() - index > overscan) {
                                snapTo(index + overscan)
                            }
                        }
                    }
                }

                // An overshoot snaps straight to the index and ends everything; if the target
                // becomes visible instead, the throw hands over to the ghost fling.
                if (this.isPastTarget(isGoingDown, index)) {
                    snapTo(index)
                    running = false
                    stateHolder.cancelAnimation()
                } else if (this.isInBounds(index)) {
                    // The target became visible, so stop and settle onto it directly
                    throw FlingInterrupt(distanceTo(index), animationState)
                }
            }
            animationState.animateTo(
                targetValue = target,
                sequentialAnimation = animationState.velocity != 0f,
                block = delta
            )
            flingCount++
        }
    }

    /**
     * Animates over the distance carried by [interrupt] and then snaps to [index].
     */
    private suspend fun animateWithGhostFling(
        accessor: ScrollAccessor,
        interrupt: FlingInterrupt,
        index: Int
    ) {
        // Starts from zero but keeps the velocity of the interrupted pass, so the motion continues
        // instead of restarting from rest.
        val animationState = interrupt.animationState.copy(value = 0f)
        val target = interrupt.distance.toFloat()
        var previousValue = 0f
        animationState.animateTo(
            targetValue = target,
            sequentialAnimation = animationState.velocity != 0f
        ) {
            val bounded = if (target > 0) value.coerceAtMost(target) else value.coerceAtLeast(target)
            val diff = bounded - previousValue
            val consumed = accessor.scrollBy(diff)
            // Stops once the clamp reaches target or the list cannot scroll the full step; for a
            // distance of 300, the frame steps add up to at most 300. snapTo then lands exactly on
            // the index.
            if (bounded != value || diff != consumed) {
                cancelAnimation()
            }
            previousValue += diff
        }
        accessor.snapTo(index)
    }

    /**
     * Detects overshoot in the fixed direction; when the first visible index equals the target, it
     * counts as passed only if the offset lies on the far side.
     */
    private fun ScrollAccessor.isPastTarget(isGoingDown: Boolean, index: Int): Boolean {
        val first = firstVisibleIndex()
        return if(isGoingDown) {
            first > index || (first == index && firstVisibleOffset() > 0)
        }else {
            first < index || (first == index && firstVisibleOffset() < 0)
        }
    }

    private fun ScrollAccessor.isInBounds(index: Int): Boolean {
        val first = firstVisibleIndex()
        // Both ends are inclusive: an index equal to the first or last visible item counts as
        // visible.
        return index <= lastVisibleIndex() && first <= index
    }


}
