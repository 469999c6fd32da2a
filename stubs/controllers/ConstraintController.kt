// Bridge for WorkManager's constraint controllers: a controller's tracker and what its state means,
// and the listener that sends each state change on as met or not met (SuspendTask case 19).
package controllers

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.channels.ProducerScope

interface ConstraintController {
    val tracker: ConstraintTracker<Any?>
    val reason: Int

    fun isConstrained(value: Any?): Boolean
}

class ConstraintListener(private val controller: ConstraintController, private val scope: ProducerScope<Any>) :
    androidx.work.impl.constraints.ConstraintListener<Any?> {
    override fun onConstraintChanged(newValue: Any?) {
        scope.channel.trySend(
            if (controller.isConstrained(newValue)) ConstraintsState.ConstraintsNotMet(controller.reason)
            else ConstraintsState.ConstraintsMet
        )
    }
}
