// Stand-in for the Airship SDK's automation time window (not served here): a daily window from
// startHour:startMinute to endHour:endMinute, which may cross midnight (app/holder/TaggedHolder.kt's
// nextTimeInRange, app/ui/util/ViewUtilsKt.kt's computeDayRange).
package app.modes

class TimeRange(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int)
