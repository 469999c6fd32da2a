package app.schedule

import java.util.Calendar
import java.util.Date
import kotlin.time.Duration

/** A daily window from one hour and minute to another; the end may fall on the next day. */
class TimeWindow(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int)

/** A span between two dates: from [start] up to, not including, [end]. */
class DateRange(val start: Date, val end: Date) {
    /** The span of [duration] that begins at [start]. */
    constructor(start: Calendar, duration: Duration) : this(start.time, Date(start.timeInMillis + duration.inWholeMilliseconds))

    operator fun contains(date: Date): Boolean = !date.before(start) && date.before(end)
}
