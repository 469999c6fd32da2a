// Stand-in for the Airship SDK's automation trigger record (not served here; renamed in the callers):
// a schedule's trigger, how often it fired, its children's records and the state it last fired in.
package tasks

import app.automation.StartupInfo

data class JsonTask(
    val scheduleId: String,
    val triggerId: String,
    val count: Double,
    val children: Map<String, JsonTask>,
    val lastTriggerableState: StartupInfo?,
)
