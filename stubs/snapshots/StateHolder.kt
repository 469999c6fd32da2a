package snapshots

import java.util.concurrent.atomic.AtomicReference

/**
 * Bridge for a renamed name: the part of Compose's SnapshotStateObserver that queues the sets of
 * changed state objects applied by snapshots (adapters/ComposeLambdaDispatcher.kt case 5) and hands
 * them on, on the observer's executor, to onChanged. pendingChanges holds null, one set, or a list of
 * sets.
 */
class StateHolder(
    @JvmField val onChangedExecutor: (() -> Unit) -> Unit,
    private val onChanged: (Set<Any?>) -> Unit,
) {
    @JvmField
    val pendingChanges = AtomicReference<Any?>(null)

    /** Whether changes wait to be sent. */
    fun drainChanges(): Boolean = pendingChanges.get() != null

    /** Sends each queued set of changes to onChanged, oldest first. */
    fun sendNotifications() {
        when (val changes = pendingChanges.getAndSet(null)) {
            null -> Unit
            is Set<*> -> onChanged(changes)
            else -> (changes as List<*>).forEach { onChanged(it as Set<Any?>) }
        }
    }
}

/** Compose's Snapshot, under the renamed name. */
typealias SnapshotRef = androidx.compose.runtime.snapshots.Snapshot
