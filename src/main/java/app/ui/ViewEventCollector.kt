/*
 * Builds producer blocks that stream a gesture holder's scroll values and gesture events, each
 * clearing its listener when the channel closes.
 */
package app.ui

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ui.pager.GestureHolder

fun collectScrolls(gestureView: GestureHolder): suspend ProducerScope<Any?>.() -> Unit = {
    checkMainThread()
    gestureView.setScrollListener {
        trySend(it)
    }
    awaitClose {
        gestureView.setScrollListener(null)
    }
}

fun collectGestures(gestureView: GestureHolder): suspend ProducerScope<Unit>.() -> Unit = {
    checkMainThread()
    gestureView.setGestureListener {
        // Only the occurrence matters, so each gesture sends Unit.
        trySend(Unit)
    }
    awaitClose {
        gestureView.setGestureListener(null)
    }
}
