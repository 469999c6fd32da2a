package app.calendar

import java.util.Calendar
import java.util.Date

/** Calendar arithmetic in the zone of a given calendar. */
object MathUtils {
    /** A new calendar in [calendar]'s zone set to [date]. */
    @JvmStatic
    fun calendarDate(calendar: Calendar, date: Date): Calendar = (calendar.clone() as Calendar).apply { time = date }

    @JvmStatic
    fun toCalendarOf(calendar: Calendar, date: Date): Calendar = calendarDate(calendar, date)

    /**
     * The first time on or after [date], at [cal]'s time of day, that falls on day [day] of a month
     * (of month [month], 0-based, when given), looking up to a year ahead; null when there is none
     * (day 31 of a month that never has it).
     */
    @JvmStatic
    fun nextDayOfMonth(day: Int, month: Int?, cal: Calendar, date: Date): Calendar? {
        for (monthsAhead in 0..12) {
            val candidate = (cal.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MONTH, monthsAhead)
            }
            if (month != null && candidate[Calendar.MONTH] != month) continue
            if (day > candidate.getActualMaximum(Calendar.DAY_OF_MONTH)) continue
            candidate[Calendar.DAY_OF_MONTH] = day
            if (!candidate.time.before(date)) return candidate
        }
        return null
    }
}
