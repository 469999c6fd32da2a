/*
 * Runs every block concurrently in the given scope, waits for all of them, and reduces their
 * outcomes to one result. A Compose mutable state holds the recorded throwable, and the mutex
 * guards each write to it. The result is Failure with that throwable if any outcome failed,
 * otherwise Success(Unit).
 */
package app.forms2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.config.SuspendBlockWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class AwaitAllCollectLambda(
    private val blocks: ArrayList<Function1<*, *>>,
    private val  flow: Mutex
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val state: MutableState<Any?> = mutableStateOf(null)
        val deferreds = ArrayList<Deferred<Outcome<*>>>(blocks.size)
        for (block in blocks) {
            // Each block starts at once, and the deferreds keep the order of blocks.
            deferreds.add(scope.async(block = SuspendBlockWrapper(1, null, block)))
        }
        // awaitAll throws instead of returning if any deferred fails or is cancelled.
        for (outcome in deferreds.awaitAll()) {
            collectResult(flow, state, deferreds, outcome)
        }
        // Each failure overwrites the state, so failures at positions 1 and 3 return position 3's
        // throwable.
        val throwable = state.value as Throwable?
        return if (throwable != null) Failure(throwable) else Success(Unit)
    }

    // On a failed outcome, stores its throwable and cancels all blocks while holding the lock.
    private suspend fun collectResult(
        lock: Mutex,
        state: MutableState<Any?>,
        deferreds: List<Deferred<Outcome<*>>>,
        outcome: Outcome<*>
    ) {
        outcome.getThrowable()?.let { throwable ->
            lock.lock()
            try {
                state.value = throwable
                for (deferred in deferreds) {
                    deferred.cancel()
                }
            } finally {
                // Unlocking in finally frees the mutex even if a cancel call throws.
                lock.unlock(null)
            }
        }
    }
}
