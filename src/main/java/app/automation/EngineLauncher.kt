/*
 * Starts and wires the manager's background work, with the mode picked by kind. Kinds 0 and 1
 * collect the processor's updates and the event source's events into a StateCollector of the same
 * kind. Kind 2 does the same for the paired flags. Any other kind waits for readiness, restores
 * the manager, and then launches the three collector modes plus a ManagerTask in the same scope.
 */
package app.automation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class EngineLauncher(private val manager: ScheduleManager, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> manager.processor.updates.collect(StateCollector(scope, manager, 0))
            1 -> manager.eventSource.events.collect(StateCollector(scope, manager, 1))
            // Both flags are merged through FlagCombiner, and distinctUntilChanged drops repeats,
            // so the collector runs only when the combined value changes.
            2 -> combine(manager.primaryFlag, manager.secondaryFlag, FlagCombiner(3))
                .distinctUntilChanged()
                .collect(StateCollector(scope, manager, 2))
            else -> {
                // Restore waits until readyGate completes, and RESTORED is set only after restore
                // returns.
                manager.readyGate.await()
                manager.restore()
                manager.status.set(ManagerState.RESTORED)
                // The child jobs are skipped if the scope was cancelled during the wait or the
                // restore.
                if (scope.isActive) {
                    scope.launch(block = EngineLauncher(manager, 0))
                    scope.launch(block = EngineLauncher(manager, 1))
                    scope.launch(block = EngineLauncher(manager, 2))
                    scope.launch(block = ManagerTask(manager, 1))
                }
            }
        }
    }
}
