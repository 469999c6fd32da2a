// Bridge for an obfuscated name (app/account/SwitchFunction.kt): WorkManager's WorkSpec, a row of its
// workspec table (app.work.query.WorkSpecRow, which hands the row on).
package k8

typealias o_2 = app.work.query.WorkSpecRow

fun o_2(
    id: String, state: c8.n0_2, workerClassName: String, inputMergerClassName: String, input: c8.l_2,
    output: c8.l_2, initialDelay: Long, intervalDuration: Long, flexDuration: Long, constraints: c8.h_2,
    runAttemptCount: Int, backoffPolicy: c8.a_2, backoffDelayDuration: Long, lastEnqueueTime: Long,
    minimumRetentionDuration: Long, scheduleRequestedAt: Long, expedited: Boolean, outOfQuotaPolicy: c8.k0_2,
    periodCount: Int, generation: Int, nextScheduleTimeOverride: Long, nextScheduleTimeOverrideGeneration: Int,
    stopReason: Int, traceTag: String?, backoffOnSystemInterruptions: Boolean?,
): o_2 = app.work.query.WorkSpecRow(
    id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration,
    constraints.constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
    scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
    nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions,
)
