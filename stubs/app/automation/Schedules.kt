// Stand-in for renamed Airship automation names (com.urbanairship automation, not served here): a
// schedule's stored state and the outcome of preparing it, as SwitchLambda2 case 6 moves a
// triggered schedule on to PREPARED, FINISHED or back to IDLE.
package app.automation

/** The outcome of preparing a schedule: PreparedSchedule, ScheduleIdle or ScheduleDone. */
abstract class ScheduleResult

/** Preparing found nothing to run: the execution ends without counting. */
object ScheduleIdle : ScheduleResult()

/** The schedule ran: the execution ends and counts toward its limit. */
object ScheduleDone : ScheduleResult()

/** A prepared schedule with the trigger that fired it. */
class Schedule(val triggerInfo: Any?) {
    var data: ScheduleWithExpiry? = null
    var marker: AbstractMarker? = null
    var config: app.schedulingconfig.ScheduleConfig? = null

    /** A schedule's stored state, its marker and the settings it runs with (app/colordetail/ScreenLambda.kt case 22). */
    constructor(data: ScheduleWithExpiry, marker: AbstractMarker, config: app.schedulingconfig.ScheduleConfig) : this(data.triggerInfo) {
        this.data = data
        this.marker = marker
        this.config = config
    }
}

enum class TriggerState { IDLE, TRIGGERED, PREPARED, EXECUTING, FINISHED }

/** A schedule's stored state: its trigger state, executions against its limit, and its end date. */
class ScheduleWithExpiry(
    var state: TriggerState,
    val limit: Int,
    val endDate: Long?,
) {
    var executionCount = 0
    var stateChangeDate = 0L
    var triggerInfo: Any? = null

    fun isInState(states: Set<TriggerState>): Boolean = state in states

    /** A limit of 0 means no limit. */
    fun isOverLimit(): Boolean = limit > 0 && executionCount >= limit

    fun isExpired(now: Long): Boolean = endDate != null && now >= endDate

    fun setState(state: TriggerState, now: Long) {
        this.state = state
        stateChangeDate = now
    }

    fun finish(now: Long) = setState(TriggerState.FINISHED, now)

    /** Ends an execution; one that ran counts, and the schedule finishes once over its limit. */
    fun endExecution(now: Long, executed: Boolean) {
        if (executed) executionCount++
        setState(if (isOverLimit()) TriggerState.FINISHED else TriggerState.IDLE, now)
        triggerInfo = null
    }
}

/** The log line for a prepare result that came after the schedule left TRIGGERED. */
class ScheduleLogMessage(val schedule: ScheduleWithExpiry, val kind: Int) : () -> String {
    override fun invoke(): String = "Schedule no longer triggered (${schedule.state}), ignoring prepare result"
}
