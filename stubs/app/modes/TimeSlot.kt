// Stand-in for the Airship SDK's automation time slot (not served here): the dates from start to end
// (app/ui/util/ViewUtilsKt.kt's computeDayRange, app/holder/TaggedHolder.kt's week range).
package app.modes

import java.util.Calendar
import java.util.Date
import kotlin.time.Duration

class TimeSlot(val start: Date, val end: Date) {
    /** The slot of [duration] from [start]. */
    constructor(start: Calendar, duration: Duration) : this(start.time, Date(start.timeInMillis + duration.inWholeMilliseconds))

    /** Whether [date] falls in the slot, its start and end included. */
    operator fun contains(date: Date): Boolean = date >= start && date <= end
}
