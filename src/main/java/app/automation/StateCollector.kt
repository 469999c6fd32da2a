/*
 * Handles values from a flow in one of three ways, chosen by kind, and that kind must match the
 * flow's element type or the cast fails. Kind 0 passes observation events to the manager. Kind 1
 * runs each engine event through the processor against every pending schedule and then records it
 * in the event history. Kind 2 tells the delegate when the flag turns false.
 */
package app.automation

import app.tasks.ObservationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal class StateCollector<T>(private val scope: CoroutineScope, private val manager: ScheduleManager, private val kind: Int) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val observationEvent = value as ObservationEvent
                if (scope.isActive) {
                    manager.handleEvent(observationEvent)
                }
            }
            1 -> {
                val stateChange = value as EngineEvent
                if (scope.isActive) {
                    val processor = manager.processor
                    // Pending schedules from all groups are merged into one list for processing.
                    val pendingSchedules = processor.pendingByGroup.values.flatten()
                    processor.process(stateChange, pendingSchedules, false)
                }
                // Recording happens even when the scope is no longer active, so the history still
                // includes events that were not processed.
                val history = manager.eventHistory
                // Appends the event with its timestamp to the trimmed history.
                history.records.update { history.trimmed(it) + EventRecord(System.currentTimeMillis(), stateChange) }
            }
            else -> {
                val enabled = value as Boolean
                // Only a false value triggers onDisabled, and a true value does nothing.
                if (scope.isActive && !enabled) {
                    manager.delegate.onDisabled()
                }
            }
        }
    }
}
