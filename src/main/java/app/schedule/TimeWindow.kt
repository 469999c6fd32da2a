package app.schedule

import java.util.Date

/** A daily window from one hour and minute to another; the end may fall on the next day. */
class TimeWindow(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int)

/** A span between two dates. */
class DateRange(val start: Date, val end: Date)
