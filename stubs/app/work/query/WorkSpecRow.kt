package app.work.query

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

/**
 * Bridge for a renamed library name: WorkManager's WorkSpec, a row of its workspec table. The
 * WorkManager on the class path keeps no backoff_on_system_interruptions column, so that value is
 * not handed on.
 */
typealias WorkSpecRow = WorkSpec

fun WorkSpecRow(
    id: String, state: WorkInfo.State, workerClassName: String, inputMergerClassName: String, input: Data,
    output: Data, initialDelay: Long, intervalDuration: Long, flexDuration: Long, constraints: Constraints,
    runAttemptCount: Int, backoffPolicy: BackoffPolicy, backoffDelayDuration: Long, lastEnqueueTime: Long,
    minimumRetentionDuration: Long, scheduleRequestedAt: Long, expedited: Boolean, outOfQuotaPolicy: OutOfQuotaPolicy,
    periodCount: Int, generation: Int, nextScheduleTimeOverride: Long, nextScheduleTimeOverrideGeneration: Int,
    stopReason: Int, traceTag: String?, @Suppress("UNUSED_PARAMETER") backoffOnSystemInterruptions: Boolean?,
): WorkSpec = WorkSpec(
    id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration,
    constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
    scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
    nextScheduleTimeOverrideGeneration, stopReason, traceTag,
)
