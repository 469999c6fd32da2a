/*
 * Lets coroutines suspend until a flag is set. awaitSuspend waits only while resumed is false, and
 * each new waiter keeps the waiter it replaced so it can wake it in turn.
 */
package scroll.fling

import fold.FoldCollector
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingCollector : FoldCollector {
    var resumed = false
        set(value) {
            field = value
            // Setting it resumes the latest waiter, which in turn resumes the ones before it.
            if (value) {
                continuation?.resume(Unit)
                continuation = null
            }
        }
    private var continuation: CancellableContinuation<Unit>? = null

    suspend fun awaitSuspend() {
        if (resumed) return
        val previous = continuation
        suspendCancellableCoroutine<Unit> { continuation = it }
        // Runs after this waiter wakes and passes the wake-up on to the waiter it replaced.
        previous?.resume(Unit)
    }
}
