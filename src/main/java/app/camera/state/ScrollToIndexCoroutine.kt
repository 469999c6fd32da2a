/*
 * Scrolls toward an item index. It builds a ScrollMeasure and runs IndexLookup for the index, and
 * jumps near distant targets first. It then animates the remaining offset plus toScrollPosition
 * through ScrollStep.
 */
package app.camera.state

import app.animation.IndexLookup
import app.animation2.FloatAnimationTarget
import app.animation2.animate
import app.checkout.payment.ScreenState
import app.compose.internal.ScrollMeasure
import app.coroutines.ScrollStep
import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun ScreenState.scrollToIndexCoroutine(
    scrollState: ScrollState,
    index: Int,
    toScrollPosition: Float,
    animationSpec: FloatAnimationTarget<Float>,
) {
    val measureResult = ScrollMeasure(this, scrollState, 1)
    val range = IndexLookup(12, scrollState)
    range.invoke(measureResult, index)

    val isForward = index > scrollState.currentIndex

    // Counts the items from the current index through the last visible one.
    val screenItemsCount = measureResult.lastVisibleIndex() - scrollState.currentIndex + 1
    // Far-away targets are jumped to first, so only the last stretch is animated
    if (((isForward && index > measureResult.lastVisibleIndex()) ||
                (!isForward && index < scrollState.currentIndex)) &&
        abs(index - scrollState.currentIndex) >= 3
    ) {
        // Jumps to about one screen short of the target. For example, current 10 and last visible
        // 14 give screenItemsCount 5: index 40 starts from 35 and index 2 starts from 7. When that
        // start would pass the current index, it stays put.
        val from = if (isForward) {
            if (index - screenItemsCount < scrollState.currentIndex) {
                scrollState.currentIndex
            } else {
                index - screenItemsCount
            }
        } else {
            if (index + screenItemsCount > scrollState.currentIndex) {
                scrollState.currentIndex
            } else {
                index + screenItemsCount
            }
        }
        measureResult.scrollTo(from)
    }
    val offset = measureResult.offsetOf(index) + toScrollPosition
    val previousValue = Ref.FloatRef()
    animate(
        offset,
        animationSpec,
        ScrollStep(previousValue, measureResult, 15)
    )
}
