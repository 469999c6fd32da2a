// Stand-in for the Airship SDK's automation (renamed, not served here): the trigger events that
// app/colordetail/SuspendMapper.kt cases 24-26 make of the app's start, its foreground state and
// its analytics events.
package app.automation

import app.modes.AutomationEventType
import payload.EventPayload

class AutomationRecord(val type: AutomationEventType, val payload: EventPayload? = null, val value: Double = 1.0)

class StartupEvent(val info: StartupInfo)
