/*
 * Runs one of two suspend jobs on a ScheduleManager, chosen by kind: kind 0 returns the schedules
 * of stored entries not expired at the current clock time, and any other kind collects the
 * manager's state flow.
 */
package app.automation

import app.flows.FlowCollectorLambda
import kotlinx.coroutines.CoroutineScope

class ExpiredSchedulesLambda(
    private val kind: Int,
    private val manager: ScheduleManager,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // Keeps only the entries that have not expired yet
                val active = manager.store.loadAll()
                    .filter { !it.isExpired(manager.clock.currentTimeMillis()) }
                    .map { it.schedule }
                return active
            }
            else -> {
                // Each emitted value goes to FlowCollectorLambda with code 6.
                manager.state.collect(FlowCollectorLambda(6, manager))
            }
        }
    }
}
