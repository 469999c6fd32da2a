package app.modes

/** The schedule's time window and time slot under the names the schedule holder uses. */
typealias TimeRange = app.schedule.TimeWindow
typealias TimeSlot = app.schedule.DateRange
