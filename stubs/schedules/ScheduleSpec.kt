// Stand-in for the Airship SDK's in-app schedule (not served here): its id and its JSON data.
package schedules

class ScheduleSpec(@JvmField val id: String, @JvmField val data: String)
