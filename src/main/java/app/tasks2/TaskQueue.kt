package app.tasks2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Work that waits for the app to come to the foreground: tryDispatch (TaskRunner kind 4) starts a
 * pass in [scope]; process (SuspendCaseLambda kind 3) runs the queued tasks in order.
 */
class TaskQueue(private val scope: CoroutineScope) {
    private val pending = ConcurrentLinkedQueue<suspend () -> Unit>()

    fun tryDispatch() {
        scope.launch { process(this@TaskQueue) }
    }

    companion object {
        suspend fun process(queue: TaskQueue) {
            while (true) {
                val task = queue.pending.poll() ?: return
                task()
            }
        }
    }
}
