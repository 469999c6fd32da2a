package app.automation

import json.JsonValue

/**
 * Stand-in for Airship automation's schedule entity: one row of its `schedules` table, as
 * WorkQueryFunction's read of that table builds it.
 */
data class ViewModel(
    val scheduleId: String,
    val group: String?,
    val executionCount: Int,
    val preparedScheduleInfo: JsonValue?,
    val schedule: JsonValue,
    val scheduleState: String,
    val scheduleStateChangeDate: Long,
    val triggerInfo: JsonValue?,
    val triggerSessionId: String?,
    val associatedData: JsonValue?,
)
