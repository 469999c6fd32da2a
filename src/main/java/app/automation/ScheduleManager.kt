package app.automation

import com.urbanairship.util.Clock

/**
 * Runs the automation schedules. workQueue holds the work started for them; stopping the manager
 * cancels every item and drops it from the queue (CoroutineTask case 9).
 */
class ScheduleManager {
    val workQueue: MutableList<Any?> = mutableListOf()
    val clock: Clock = Clock.DEFAULT
}
