// Bridge for Compose foundation's scrolling internals that SuspendTask's cases 4-7 and 15 run: the
// scrollable state (Scroller), a scroll request read from a channel, an action run once a job ends,
// the distances kept clear at either end, and scrolling a state by an amount.
package scroll

import androidx.compose.ui.unit.dp

typealias Scroller = androidx.compose.foundation.gestures.ScrollableState

/** A scroll request handed to the collector's channel. */
interface ScrollEvent

/** Run after the job it waits for has ended. */
fun interface ScrollAction {
    fun perform()
}

object ScrollDefaults {
    val startDistance = 0.dp
    val endDistance = 0.dp
}

/** Scrolls [state] by [amount] pixels (negative scrolls back). */
suspend fun scrollBy(state: state.ScrollState, amount: Int) = state.scrollBy(amount)

/** Stand-in for Compose's bring-into-view request (internal to Compose): the caller waiting on it. */
class Request(@JvmField val continuation: kotlinx.coroutines.CancellableContinuation<Unit>)
