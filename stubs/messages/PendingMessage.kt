// Stand-in for the Airship SDK's pending in-app message (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt keeps for ten minutes: the schedule it came from and its message.
package messages

class PendingMessage(@JvmField val scheduleId: String, @JvmField val message: Any?)
