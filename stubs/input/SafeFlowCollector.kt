// Bridge for Compose foundation's scrolling internals (SuspendTask case 5): the collector that reads
// scroll requests from a channel and hands each to its scroller with the edge distances in pixels.
package input

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import scroll.ScrollEvent
import scroll.Scroller

abstract class SafeFlowCollector {
    abstract val events: ReceiveChannel<ScrollEvent>
    abstract val density: PixelDensity
    abstract val scroller: Scroller

    /** Set while the collector runs; cleared when it stops. */
    var collectContext: CoroutineContext? = null

    abstract suspend fun handleEvent(scroller: Scroller, event: ScrollEvent, start: Float, end: Float)

    class PixelDensity(private val density: Density) {
        fun toPx(distance: Dp): Float = with(density) { distance.toPx() }
    }
}
