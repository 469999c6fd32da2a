// Stand-in for the Airship SDK's stored automation schedule (Airship is not served here) under the
// renamed name app/holder2/ObjectHolder.kt reads: the schedule's id.
package store

class ScheduleData(@JvmField val scheduleId: String)
