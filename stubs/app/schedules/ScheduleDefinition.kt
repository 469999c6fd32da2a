// Stand-in for a renamed Airship automation name (not served here): a schedule as the remote data
// defines it (app/colordetail/ScreenLambda.kt case 21), with the window it runs in.
package app.schedules

class ScheduleDefinition(val startDate: Long? = null, val endDate: Long? = null) {
    fun isExpired(now: Long): Boolean = endDate != null && now >= endDate

    fun hasStarted(now: Long): Boolean = startDate == null || now >= startDate
}
