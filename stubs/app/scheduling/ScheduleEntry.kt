// Stand-in for renamed Airship automation names (not served here): a stored schedule's state
// (app/colordetail/ScreenLambda.kt case 21 creates or updates one per definition).
package app.scheduling

import app.schedules.ScheduleDefinition

enum class ScheduleStatus { IDLE, TRIGGERED, PREPARED, EXECUTING, PAUSED, FINISHED }

class ScheduleEntry(
    var schedule: ScheduleDefinition,
    var status: ScheduleStatus,
    var statusChangedAt: Long,
    var executionCount: Int,
    var triggerInfo: Any?,
    var preparedInfo: Any?,
    var executionInfo: Any?,
    val id: String,
) {
    /** Triggered, prepared or executing: the entry is being worked on. */
    fun isActive(): Boolean = status == ScheduleStatus.TRIGGERED || status == ScheduleStatus.PREPARED ||
        status == ScheduleStatus.EXECUTING

    /** The definition's window is open at [now]. */
    fun isDue(now: Long): Boolean = schedule.hasStarted(now) && !schedule.isExpired(now)

    fun isStatusIn(statuses: Set<ScheduleStatus>): Boolean = status in statuses

    /** A finished entry starts over: idle, with no executions counted. */
    fun restart(now: Long) {
        setStatus(ScheduleStatus.IDLE, now)
        executionCount = 0
        triggerInfo = null
        preparedInfo = null
        executionInfo = null
    }

    /** Brings the entry up to [now]: once its window has closed it is finished. */
    fun advance(now: Long) {
        if (schedule.isExpired(now) && status != ScheduleStatus.FINISHED) setStatus(ScheduleStatus.FINISHED, now)
    }

    private fun setStatus(status: ScheduleStatus, now: Long) {
        this.status = status
        statusChangedAt = now
    }
}
