/*
 * Returns a frame handle for an index and time. When frameRequest is set, it builds a
 * SimpleFrameResult, schedules it on the request's event owner and returns it; otherwise it
 * returns NoOpFrameHandle.
 */
package scroll.fling

import com.google.firebase.messaging.t_2
import event.EventDispatcher

internal class FrameRequester(private val callback: (Long) -> Unit) {
    private val scheduler = t_2(14)
    var frameRequest: EventDispatcher? = null

    fun requestFrame(index: Int, time: Long): FrameResult {
        val simpleFrameResult = simpleFrameResult(index, time)
        return simpleFrameResult ?: NoOpFrameHandle
    }

    private fun simpleFrameResult(index: Int, time: Long): SimpleFrameResult? {
        val request = frameRequest ?: return null
        val result = SimpleFrameResult(request, index, time, scheduler)
        // The event owner must be a FrameScheduler, or this cast throws.
        val swingEventOwner = request.eventOwner as FrameScheduler
        swingEventOwner.schedule(result)
        return result
    }
}
