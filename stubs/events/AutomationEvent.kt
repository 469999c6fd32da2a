// Stand-in for the Airship SDK's automation event (Airship is not served here) under the renamed name
// app/holder2/ObjectHolder.kt implements: what kind of event it is and its data.
package events

import com.urbanairship.json.JsonSerializable
import app.modes.AutomationEventType as EventType

interface AutomationEvent {
    fun getEventType(): EventType
    fun getData(): JsonSerializable
}
