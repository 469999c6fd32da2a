/*
 * Handles one triggered schedule entry for a ScheduleManager. Kind 0 sets the shared updateFlag to
 * true. It then drops the entry when the entry is inactive or its schedule type is disabled.
 * Otherwise it applies expiry and adds the entry to the manager's state set, unless applyExpiry
 * returned true. Any other kind runs the kind 0 path on Dispatchers.Main.
 */
package app.automation

import app.colordetail.RetryOrTimeoutAction
import com.urbanairship.UALog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ScheduleUpdateLambda(
    private val kind: Int,
    private val updateFlag: MutableStateFlow<Boolean>,
    private val manager: ScheduleManager,
    private val entry: ScheduleEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val expiring = entry.expiring
                // compareAndSet is retried until it succeeds, so the flag is true on exit even
                // when other writers race; a flag that is already true is rewritten as true.
                while (true) {
                    val current = updateFlag.value
                    if (updateFlag.compareAndSet(current, true)) break
                }

                val triggeredValid = manager.isActive(entry)
                val shouldProcessTrigger = triggeredValid && manager.config.isEnabled(expiring.schedule.type)

                // An inactive or disabled entry is removed and the method returns before expiry is
                // applied.
                if (!shouldProcessTrigger) {
                    UALog.v(null, LoginSnackbarContinuation(entry, 6))
                    manager.removeEntry(entry)
                    return
                }

                UALog.v(null, LoginSnackbarContinuation(entry, 7))
                val shouldCancelDueToCurrentExpiry = manager.applyExpiry(expiring, entry.schedule)
                UALog.v(null, RetryOrTimeoutAction(2, entry, shouldCancelDueToCurrentExpiry))

                if (!shouldCancelDueToCurrentExpiry) {
                    // The update builds a new set from a copy, and adding an entry that is already
                    // present leaves the contents unchanged.
                    manager.state.update { entries ->
                        val nextEntries = entries.toMutableSet()
                        nextEntries.add(entry)
                        nextEntries
                    }
                }
            }
            else -> {
                withContext(Dispatchers.Main) {
                    // A fresh kind 0 instance shares the same flag, manager and entry.
                    ScheduleUpdateLambda(0, updateFlag, manager, entry).invoke(this)
                }
            }
        }
    }
}
