/*
 * Wraps a prepared Schedule as a ScheduleResult with a short toString.
 */
package app.automation

internal data class PreparedSchedule(val schedule: Schedule) : ScheduleResult() {
    override fun toString(): String = "Prepared(schedule=$schedule)"
}
