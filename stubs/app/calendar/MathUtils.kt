package app.calendar

import java.util.Calendar
import java.util.Date

/**
 * Stand-in for the in-app automation SDK's schedule calendar helpers (the SDK is not served): a
 * date in a calendar's time zone, and the next given day of a month.
 */
object MathUtils {
    /** A calendar in [calendar]'s time zone set to [date]. */
    fun toCalendarOf(calendar: Calendar, date: Date): Calendar = (calendar.clone() as Calendar).apply { time = date }

    fun calendarDate(calendar: Calendar, date: Date): Calendar = toCalendarOf(calendar, date)

    /**
     * The first [day] of a month, in [month] (0-based) when given, that is not before [date],
     * looking a year ahead from [calendar]'s month; null when no such day comes within it.
     */
    fun nextDayOfMonth(day: Int, month: Int?, calendar: Calendar, date: Date): Calendar? {
        for (ahead in 0..12) {
            val candidate = (calendar.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MONTH, ahead)
            }
            if (month != null && candidate[Calendar.MONTH] != month) continue
            if (day > candidate.getActualMaximum(Calendar.DAY_OF_MONTH)) continue
            candidate[Calendar.DAY_OF_MONTH] = day
            if (!candidate.time.before(date)) return candidate
        }
        return null
    }
}
