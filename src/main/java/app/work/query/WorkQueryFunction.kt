/*
 * Dispatches one argument through a single `invoke` according to the `kind` fixed at construction,
 * so one class can stand in for many unrelated one-argument lambdas. Database branches take a
 * SqliteConnection, prepare one SQL statement, step through its rows, map each row into a row
 * object or a scalar, and close the statement in a `finally` block. The remaining branches either
 * cast the argument and return a constant or Unit, or wrap the argument in a new object. No branch
 * keeps state between calls except the observer-registry branches, which read shared
 * ObserverRegistry members.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.work.query

import android.os.Process
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.datastore.core.CorruptionException
import androidx.work.Data
import app.automation.ViewModel
import app.datastore.DataStoreModule
import app.dispatch4.ConstraintRow
import app.forms2.WorkTypeConverters
import app.graph.ObserverRegistry
import app.messaging3.LazyAirshipSettings
import app.messaging3.SettingsKey
import app.preferences.StoredPreferences
import app.saveable.SaveableMap
import app.semantics.SemanticsReceiver
import app.sqlite.SqliteConnection
import app.text.StringMatcher
import app.ui.lambda.SheetValue
import app.util.MultiPurposeAdapter
import app.work.WorkConstraints
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.z3_2
import kotlinx.coroutines.Job

/**
 * Shared [Function1] whose behaviour is selected by [kind]: database reads and writes for
 * work specs, schedules, events and constraints, plus several small UI and callback lambdas.
 */
class WorkQueryFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Accepts and discards a second argument; only `kind` affects behaviour, so both constructors
     * build identical instances for the same kind.
     */
    constructor(kind: Int, ignored: Any?) : this(kind)

    /**
     * The unchecked cast this suppresses is the observer cast in branch 18; the Map cast in branch
     * 9 uses star projections and is checked.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Every branch begins by casting p1 to the type it expects, so a wrong type or a null
        // argument throws before any work is done; any kind not listed, including negative values,
        // reaches the `else` branch.
        return when (kind) {
            // Reads the work specs that are in state 0, have not had scheduling requested
            // (schedule_requested_at is -1) and carry a non-empty content_uri_triggers blob,
            // oldest enqueue time first, returning them as a list of WorkSpecRow.
            0 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time")
                try {
                    // Columns are looked up by name with `SELECT *`, so the order of columns in
                    // the table does not matter; the results are used as positions for the typed
                    // getters below.
                    val idIndex = b4_2.i(statement, "id")
                    val stateIndex = b4_2.i(statement, "state")
                    val workerClassNameIndex = b4_2.i(statement, "worker_class_name")
                    val inputMergerClassNameIndex = b4_2.i(statement, "input_merger_class_name")
                    val inputIndex = b4_2.i(statement, "input")
                    val outputIndex = b4_2.i(statement, "output")
                    val initialDelayIndex = b4_2.i(statement, "initial_delay")
                    val intervalDurationIndex = b4_2.i(statement, "interval_duration")
                    val flexDurationIndex = b4_2.i(statement, "flex_duration")
                    val runAttemptCountIndex = b4_2.i(statement, "run_attempt_count")
                    val backoffPolicyIndex = b4_2.i(statement, "backoff_policy")
                    val backoffDelayDurationIndex = b4_2.i(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = b4_2.i(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = b4_2.i(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = b4_2.i(statement, "schedule_requested_at")
                    val runInForegroundIndex = b4_2.i(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = b4_2.i(statement, "out_of_quota_policy")
                    val periodCountIndex = b4_2.i(statement, "period_count")
                    val generationIndex = b4_2.i(statement, "generation")
                    val nextScheduleTimeOverrideIndex = b4_2.i(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = b4_2.i(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = b4_2.i(statement, "stop_reason")
                    val traceTagIndex = b4_2.i(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = b4_2.i(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = b4_2.i(statement, "required_network_type")
                    val requiredNetworkRequestIndex = b4_2.i(statement, "required_network_request")
                    val requiresChargingIndex = b4_2.i(statement, "requires_charging")
                    val requiresDeviceIdleIndex = b4_2.i(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = b4_2.i(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = b4_2.i(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = b4_2.i(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = b4_2.i(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = b4_2.i(statement, "content_uri_triggers")
                    // Starts empty, so a query that matches no rows returns an empty list rather
                    // than null.
                    val workSpecs = ArrayList<WorkSpecRow>()
                    // Each `step()` advances to the next result row and returns false after the
                    // last row, which ends the loop.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        // The stored integer is mapped to a state value by WorkTypeConverters; the
                        // same conversion pattern is used for backoff policy, out-of-quota policy
                        // and network type.
                        val state = WorkTypeConverters.toWorkInfoState(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.getText(workerClassNameIndex)
                        val inputMergerClassName = statement.getText(inputMergerClassNameIndex)
                        val inputBlob = statement.getBlob(inputIndex)
                        val emptyData = Data.EMPTY
                        // The input and output blobs are decoded into Data objects through
                        // Data.fromByteArray.
                        val input = Data.fromByteArray(inputBlob)
                        val output = Data.fromByteArray(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = WorkTypeConverters.toBackoffPolicy(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Booleans are stored as integers; any nonzero value reads as true, so 1
                        // and 2 both give true and only 0 gives false.
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag may be NULL, so it is checked first and passed on as a Kotlin
                        // null instead of being read as text.
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.getText(traceTagIndex)
                        // This column is also nullable, so three outcomes are kept: NULL gives
                        // null, 0 gives false and any other value gives true.
                        val backoffOnSystemInterruptionsValue = if (statement.isNull(backoffOnSystemInterruptionsIndex)) null else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        val backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue?.let { it != 0 }
                        val networkType = WorkTypeConverters.toNetworkType(statement.getLong(requiredNetworkTypeIndex).toInt())
                        // The network request is read from a blob through WorkTypeConverters
                        // rather than rebuilt from separate columns.
                        val networkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = WorkTypeConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex))
                        // The nine constraint columns are grouped into one WorkConstraints object,
                        // which the row constructor takes in place of those separate fields.
                        val constraints = WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers)
                        // Argument order must match the WorkSpecRow constructor exactly, since
                        // many neighbouring parameters share a type (several Longs and Ints) and a
                        // swap would compile silently.
                        workSpecs.add(WorkSpecRow(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions))
                    }
                    workSpecs
                }
                finally {
                    // Runs on both normal return and exceptions, so a failing converter or cast
                    // still releases the prepared statement.
                    statement.close()
                }
            }
            // Counts work specs that have content URI triggers and whose state is not 2, 3 or 5.
            1 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)")
                try {
                    // `COUNT(*)` always yields one row; the fallback 0 only applies if stepping
                    // returns no row at all.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                }
                finally {
                    statement.close()
                }
            }
            // Answers whether any work spec has a state other than 2, 3 or 5.
            2 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")
                try {
                    // SQLite evaluates the comparison to 1 or 0, which is turned into a Boolean;
                    // for example a count of 4 gives 1 and then true.
                    if (statement.step()) statement.getLong(0).toInt() != 0 else false
                }
                finally {
                    statement.close()
                }
            }
            // Reads up to 200 work specs in state 0, oldest enqueue time first, using the same row
            // mapping as branch 0 but without the trigger and schedule filters.
            3 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?")
                val limit = 200L
                try {
                    // Binds the limit to the single `?` placeholder, which is parameter index 1
                    // because binding is 1-based; it must happen before the first `step()`.
                    statement.bindLong(1, limit)
                    val idIndex = b4_2.i(statement, "id")
                    val stateIndex = b4_2.i(statement, "state")
                    val workerClassNameIndex = b4_2.i(statement, "worker_class_name")
                    val inputMergerClassNameIndex = b4_2.i(statement, "input_merger_class_name")
                    val inputIndex = b4_2.i(statement, "input")
                    val outputIndex = b4_2.i(statement, "output")
                    val initialDelayIndex = b4_2.i(statement, "initial_delay")
                    val intervalDurationIndex = b4_2.i(statement, "interval_duration")
                    val flexDurationIndex = b4_2.i(statement, "flex_duration")
                    val runAttemptCountIndex = b4_2.i(statement, "run_attempt_count")
                    val backoffPolicyIndex = b4_2.i(statement, "backoff_policy")
                    val backoffDelayDurationIndex = b4_2.i(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = b4_2.i(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = b4_2.i(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = b4_2.i(statement, "schedule_requested_at")
                    val runInForegroundIndex = b4_2.i(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = b4_2.i(statement, "out_of_quota_policy")
                    val periodCountIndex = b4_2.i(statement, "period_count")
                    val generationIndex = b4_2.i(statement, "generation")
                    val nextScheduleTimeOverrideIndex = b4_2.i(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = b4_2.i(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = b4_2.i(statement, "stop_reason")
                    val traceTagIndex = b4_2.i(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = b4_2.i(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = b4_2.i(statement, "required_network_type")
                    val requiredNetworkRequestIndex = b4_2.i(statement, "required_network_request")
                    val requiresChargingIndex = b4_2.i(statement, "requires_charging")
                    val requiresDeviceIdleIndex = b4_2.i(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = b4_2.i(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = b4_2.i(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = b4_2.i(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = b4_2.i(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = b4_2.i(statement, "content_uri_triggers")
                    val workSpecs = ArrayList<WorkSpecRow>()
                    // Each row is mapped exactly as in branch 0, so a change to the column set or
                    // to WorkSpecRow must be made in both branches.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val state = WorkTypeConverters.toWorkInfoState(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.getText(workerClassNameIndex)
                        val inputMergerClassName = statement.getText(inputMergerClassNameIndex)
                        val inputBlob = statement.getBlob(inputIndex)
                        val emptyData = Data.EMPTY

                        val input = Data.fromByteArray(inputBlob)
                        val output = Data.fromByteArray(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = WorkTypeConverters.toBackoffPolicy(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)

                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0

                        val outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.getText(traceTagIndex)

                        val backoffOnSystemInterruptionsValue = if (statement.isNull(backoffOnSystemInterruptionsIndex)) null else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        val backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue?.let { it != 0 }
                        val networkType = WorkTypeConverters.toNetworkType(statement.getLong(requiredNetworkTypeIndex).toInt())
                        val networkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0

                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = WorkTypeConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex))
                        val constraints = WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers)
                        workSpecs.add(WorkSpecRow(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions))
                    }
                    workSpecs
                }
                finally {
                    statement.close()
                }
            }
            // Marks every work spec whose state is not 2, 3 or 5 as not yet scheduled by setting
            // schedule_requested_at to -1; rows that are also in state 0 with content URI triggers
            // then match the query in branch 0 again.
            4 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
                try {
                    // An UPDATE produces no rows, so a single `step()` runs it to completion and
                    // its Boolean result is not needed.
                    statement.step()
                    z3_2.p(connection)
                }
                finally {
                    statement.close()
                }
            }
            // Accepts any String and always answers true; the cast still rejects other types and
            // null.
            5 -> {
                p1 as String
                true
            }
            // Returns the negation of StringMatcher.isBlank for the given string.
            6 -> !StringMatcher.isBlank(p1 as String)
            // True for every SheetValue except PartiallyExpanded.
            7 -> (p1 as SheetValue) != SheetValue.PartiallyExpanded
            // Casts to SemanticsReceiver and does nothing else; several later branches (16, 17,
            // 27, 28 and `else`) behave the same way.
            8 -> {
                p1 as SemanticsReceiver
                Unit
            }
            // Wraps the given map in a new SaveableMap; the cast accepts a map with any key and
            // value types.
            9 -> SaveableMap(p1 as Map<*, *>)
            // Identity: the argument is returned unchanged, including null.
            10 -> p1
            // Collects the scheduleId of every row in automation_trigger_data, in whatever order
            // SQLite returns them.
            11 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT scheduleId FROM automation_trigger_data")
                try {
                    val scheduleIds = ArrayList<String>()
                    while (statement.step()) {
                        // The query selects a single column, so position 0 is read directly
                        // without a name lookup.
                        scheduleIds.add(statement.getText(0))
                    }
                    scheduleIds
                }
                finally {
                    statement.close()
                }
            }
            // Reads every row of the schedules table into a list of ViewModel objects, parsing the
            // JSON text columns on the way.
            12 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT * FROM schedules")
                try {
                    val scheduleIdIndex = b4_2.i(statement, "scheduleId")
                    val groupIndex = b4_2.i(statement, "group")
                    val executionCountIndex = b4_2.i(statement, "executionCount")
                    val preparedScheduleInfoIndex = b4_2.i(statement, "preparedScheduleInfo")
                    val scheduleIndex = b4_2.i(statement, "schedule")
                    val scheduleStateIndex = b4_2.i(statement, "scheduleState")
                    val scheduleStateChangeDateIndex = b4_2.i(statement, "scheduleStateChangeDate")
                    val triggerInfoIndex = b4_2.i(statement, "triggerInfo")
                    val triggerSessionIdIndex = b4_2.i(statement, "triggerSessionId")
                    val associatedDataIndex = b4_2.i(statement, "associatedData")
                    val schedules = ArrayList<ViewModel>()
                    while (statement.step()) {
                        val scheduleId = statement.getText(scheduleIdIndex)
                        // group and triggerSessionId are nullable and become Kotlin null when the
                        // column is NULL; scheduleId and scheduleState are read as plain text.
                        val group = if (statement.isNull(groupIndex)) null else statement.getText(groupIndex)
                        val executionCount = statement.getLong(executionCountIndex).toInt()

                        // A NULL column is passed on as a null string to parseJsonValue, so
                        // preparedScheduleInfo, triggerInfo and associatedData may end up null.
                        val preparedScheduleInfo = MultiPurposeAdapter.parseJsonValue(if (statement.isNull(preparedScheduleInfoIndex)) null else statement.getText(preparedScheduleInfoIndex))
                        // Unlike the other JSON columns, schedule is required: if parsing yields
                        // null the whole read fails with IllegalStateException, no partial list is
                        // returned, and the `finally` below still closes the statement.
                        val schedule = MultiPurposeAdapter.parseJsonValue(if (statement.isNull(scheduleIndex)) null else statement.getText(scheduleIndex))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.urbanairship.json.JsonValue', but it was NULL.")
                        val scheduleState = statement.getText(scheduleStateIndex)
                        val scheduleStateChangeDate = statement.getLong(scheduleStateChangeDateIndex)
                        val triggerInfo = MultiPurposeAdapter.parseJsonValue(if (statement.isNull(triggerInfoIndex)) null else statement.getText(triggerInfoIndex))
                        val triggerSessionId = if (statement.isNull(triggerSessionIdIndex)) null else statement.getText(triggerSessionIdIndex)
                        val associatedData = MultiPurposeAdapter.parseJsonValue(if (statement.isNull(associatedDataIndex)) null else statement.getText(associatedDataIndex))
                        // Argument order must match the ViewModel constructor, which takes the ten
                        // columns in the order they were looked up.
                        schedules.add(ViewModel(scheduleId, group, executionCount, preparedScheduleInfo, schedule, scheduleState, scheduleStateChangeDate, triggerInfo, triggerSessionId, associatedData))
                    }
                    schedules
                }
                finally {
                    statement.close()
                }
            }
            // Cancels the given Job with no cause and reports true.
            13 -> {
                (p1 as Job).cancel(null)
                true
            }
            // Wraps the string in a SettingsKey and returns a new settings object built from that
            // key.
            14 -> LazyAirshipSettings(SettingsKey(p1 as String))
            // Takes the CorruptionException without reading any of its contents.
            15 -> {
                p1 as CorruptionException
                DataStoreModule::class.simpleName
                Process.myPid()
                // The value returned for this branch is a new StoredPreferences built with true;
                // the two calls above it do not contribute to the result.
                StoredPreferences(true)
            }
            16 -> {
                p1 as SemanticsReceiver
                Unit
            }
            17 -> {
                p1 as SemanticsReceiver
                Unit
            }
            // Delivers p1 to every registered observer while holding ObserverRegistry.lock, so
            // registrations guarded by the same lock cannot interleave with the delivery.
            18 -> {
                synchronized(ObserverRegistry.lock) {
                    val observers = ObserverRegistry.observers
                    // The size is read once before the loop, so the loop runs exactly that many
                    // times; with three observers it calls indices 0, 1 and 2.
                    val size = (observers as Collection<*>).size
                    // An index loop over the list is used instead of an iterator; each element is
                    // cast to a one-argument function and called with the same p1.
                    for (index in 0 until size) {
                        ((observers as List<*>)[index] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                Unit
            }
            19 -> {
                // Casts the argument to Snapshot and reads ObserverRegistry.defaultObserver, then
                // returns Unit without calling anything.
                p1 as Snapshot
                ObserverRegistry.defaultObserver
                Unit
            }
            // Accepts LayoutCoordinates and returns Unit without using them.
            20 -> {
                p1 as LayoutCoordinates
                Unit
            }
            // Returns the argument unchanged once it is confirmed to be an Int.
            21 -> p1 as Int
            // Counts all rows in the events table.
            22 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM events")
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                }
                finally {
                    statement.close()
                }
            }
            // Totals the eventSize column across all events.
            23 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT SUM(eventSize) FROM events")
                try {
                    // The Long total is narrowed with toInt, which keeps only the low 32 bits: a
                    // total of 3,000,000,000 becomes -1,294,967,296.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                }
                finally {
                    statement.close()
                }
            }
            // Returns the sessionId of the event with the smallest id.
            24 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT sessionId FROM events ORDER BY id ASC LIMIT 1")
                try {
                    // Null covers both an empty table, where `step()` is false, and a first event
                    // whose sessionId is NULL.
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                }
                finally {
                    statement.close()
                }
            }
            // Removes every event row; the result of the statement is dropped and the branch
            // returns Unit.
            25 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("DELETE FROM events")
                try {
                    statement.step()
                }
                finally {
                    statement.close()
                }
                Unit
            }
            // Reads every row of the constraints table into ConstraintRow objects, whose fields
            // are set one by one after construction.
            26 -> {
                val connection = p1 as SqliteConnection
                val statement = connection.prepare("SELECT * FROM constraints")
                try {
                    val idIndex = b4_2.i(statement, "id")
                    val constraintIdIndex = b4_2.i(statement, "constraintId")
                    val countIndex = b4_2.i(statement, "count")
                    val rangeIndex = b4_2.i(statement, "range")
                    val constraints = ArrayList<ConstraintRow>()
                    while (statement.step()) {
                        // A new row object is made for each result row, so the list never shares
                        // one instance between entries.
                        val row = ConstraintRow()
                        row.id = statement.getLong(idIndex).toInt()
                        // A NULL constraintId is stored as null rather than read as text, which
                        // keeps NULL and empty text distinct.
                        if (statement.isNull(constraintIdIndex)) {
                            row.constraintId = null
                        } else {
                            row.constraintId = statement.getText(constraintIdIndex)
                        }
                        row.count = statement.getLong(countIndex).toInt()
                        // range is kept as a Long, while id and count are narrowed to Int with
                        // toInt.
                        row.range = statement.getLong(rangeIndex)
                        constraints.add(row)
                    }
                    constraints
                }
                finally {
                    statement.close()
                }
            }
            // Same as branch 8: casts to SemanticsReceiver and returns Unit.
            27 -> {
                p1 as SemanticsReceiver
                Unit
            }
            28 -> {
                p1 as SemanticsReceiver
                Unit
            }
            else -> {
                // Reached by branch 29 and by every kind outside 0 to 28; the argument must still
                // be a SemanticsReceiver, or the cast throws.
                p1 as SemanticsReceiver
                Unit
            }
        }
    }
}
