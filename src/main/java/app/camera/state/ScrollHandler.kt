/*
 * Handles two jobs chosen by kind. Kind 0 passes the current index to an ItemIndexReceiver while
 * snapshot read observation is suspended. Any other kind consumes a scroll amount in whole items
 * against a ScrollState. On that scroll path the rounding remainder is kept in state.fraction, the
 * target index is clamped, and the direction flags are updated. It then either reuses shifted item
 * snapshots or nudges the worker offset fraction and forces a remeasure.
 */
package app.camera.state

import app.items.ItemIndexReceiver
import app.scroll.scrollPositionOf
import app.snapshot.currentSnapshotOrNull
import app.snapshot.makeNonObservable
import app.snapshot.restoreObservable
import app.coroutines3.FloatState
import kotlin.math.abs
import kotlin.math.roundToLong

class ScrollHandler(val state: ScrollState, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = value as ItemIndexReceiver
                // Reads the current index without it being observed by the active snapshot
                val snapshot = currentSnapshotOrNull()
                val readObserver = snapshot?.readObserver
                val previousSnapshot = makeNonObservable(snapshot)
                // The finally block restores the previous observer even if update throws, so the
                // snapshot is not left non-observable.
                try {
                    receiver.update(state.currentIndex)
                } finally {
                    restoreObservable(snapshot, previousSnapshot, readObserver)
                }
                return Unit
            }
            else -> {
                val scrollPx = (value as Number).toFloat()
                var adjustedScroll = scrollPx
                val previousValue = scrollPositionOf(state)
                // Whole items are applied now, the leftover fraction is kept for the next call
                val left = state.fraction + scrollPx
                // roundToLong rounds to nearest, so with fraction 0.3 and scrollPx 0.4, left is
                // 0.7, fullItems is 1 and the stored fraction becomes -0.3; the remainder stays
                // between -0.5 and 0.5.
                val fullItems = left.roundToLong()
                state.fraction = left - fullItems
                // The remainder is stored before this check, so tiny scrolls still accumulate
                // while the input is reported back unchanged.
                if (abs(scrollPx) < 0.0001f) return scrollPx
                val desiredIndex = previousValue + fullItems
                val newIndex = desiredIndex.coerceIn(state.minValue, state.maxValue)
                // True when clamping moved the target. For example, previous 9, fullItems 3 and
                // maxValue 10 give desiredIndex 12, newIndex 10 and consumed 1.
                val intDelta = desiredIndex != newIndex
                val consumed = newIndex - previousValue
                val consumedPx = consumed.toFloat()
                state.lastDelta = consumedPx
                // Direction flags change only when at least one item was consumed; a zero move
                // keeps their previous values.
                if (abs(consumed) != 0L) {
                    state.canScrollForward.value = consumedPx > 0f
                    state.canScrollBackward.value = consumedPx < 0f
                }
                val snapshotState = state.visibleItems.value
                val delta = consumed.toInt()
                // The visible items and any pending nextItems must both shift by the consumed
                // count; if either cannot, reuse is dropped and the fallback below runs.
                var snapshot: ItemsSnapshot? = snapshotState.snapshotAt(-delta)
                if (snapshot != null) {
                    val nextItems = state.nextItems
                    if (nextItems != null) {
                        val nextSnapshot = nextItems.snapshotAt(-delta)
                        if (nextSnapshot != null) {
                            state.nextItems = nextSnapshot
                        } else {
                            snapshot = null
                        }
                    }
                }
                if (snapshot != null) {
                    state.applySnapshot(snapshot, state.config, true)
                    state.scrollEvent.value = Unit
                } else {
                    // No reusable snapshot: shift the offset fraction and ask for a new measure
                    val worker = state.worker
                    val owner = worker.owner as ScrollState
                    val offsetFraction = worker.offsetFraction as FloatState
                    // A zero itemSize adds nothing instead of producing an infinite fraction from
                    // float division.
                    val itemFraction = if (owner.itemSize != 0) delta.toFloat() / owner.itemSize else 0f
                    offsetFraction.floatValue = offsetFraction.floatValue + itemFraction
                    state.remeasurement.value?.forceRemeasure()
                }
                // When clamped, the consumed item count is returned instead of the requested
                // scroll amount.
                adjustedScroll = if (intDelta) consumed.toFloat() else adjustedScroll
                return adjustedScroll
            }
        }
    }
}
