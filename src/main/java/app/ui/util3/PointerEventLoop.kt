/*
 * Suspends on each pointer event and handles it before other handlers do. The loop has no exit, so
 * it ends only when the enclosing coroutine is cancelled.
 */
package app.ui.util3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.events.EventRegistry

// Logs and consumes every pointer change in the Initial pass, forever.
suspend fun AwaitPointerEventScope.pointerEventLoop() {
    while (true) {
        val awaitLogger = EventRegistry.eventBus
        awaitLogger.tag("SWCE-1263")
        awaitLogger.log("Await Pointer Event Scope")
        // The Initial pass reaches ancestors before descendants, so children already see these
        // changes as consumed when they handle the event.
        val p1 = awaitPointerEvent(
            PointerEventPass.Initial
        )
        for (pointerInputChange in p1.changes){
            val changeLogger = EventRegistry.eventBus
            changeLogger.tag("SWCE-1263")
            changeLogger.log("Pointer Input Change\n$pointerInputChange")
            pointerInputChange.consume()
        }
    }
}
