/*
 * A single function object runs one of many unrelated one-argument bodies, chosen by the integer
 * selector fixed when it is built. The bodies include SQL strings handed to a connection's B0 for
 * the favorites, preferences, workspec, SystemIdInfo and WorkProgress tables, simple character
 * tests, an Airship deep-link router, a checkout card setup, and a few casts. Every call first
 * casts its Any? argument to the type the chosen branch expects, so a caller must pair each
 * selector with the matching argument type or get a ClassCastException. Query branches turn rows
 * into lists and close their statement in a finally block, while delete and action branches return
 * Unit. No state is kept besides the selector, so one instance always takes the same branch on
 * each call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.account

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.datastore.core.CorruptionException
import app.action.SavedColorEntityModel
import app.storage.StoredSettings
import com.google.android.gms.internal.measurement.b4_2
import com.urbanairship.Airship
import com.urbanairship.UALog
import java.util.ArrayList
import java.util.LinkedHashSet
import n7.B0
import n7.b0
import n7.u0
import v30.v0

/**
 * Implementing Function1 lets this class be passed wherever a one-argument function over Any? is
 * expected. The selector is immutable, so an instance keeps the same behaviour for its whole life.
 */
public class SwitchFunction(
    public val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch opens with an unchecked as cast, so an argument of the wrong type, or null where
     * a non-null type is expected, throws before any side effect. The matched branch's last
     * expression is the result: Unit for action branches, a Boolean for predicates, a list for
     * queries. Any selector outside 0 to 28, negatives included, falls through to the final else
     * branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // This only checks that the argument is an Int. The value itself is never used and
                // the result is Unit.
                p1 as kotlin.Int
                Unit
            }

            1 -> {
                p1 as u3.y_2 // semantics receiver
                // The receiver and the fixed text "Password Requirements" are passed to u3.v_2.d.
                // The branch returns Unit whatever that call returns.
                u3.v_2.d(p1, "Password Requirements");
                Unit
            }

            2 -> {
                p1 as t30.a_2 // builder
                // The builder's a is called four times with a name and a value wrapped by
                // v30.h_2.v0.t. The model and the Airship values are read at the moment this
                // branch runs, not when the function object was built.
                p1.a("getDeviceModel", v30.h_2.v0.t(Build.MODEL));
                p1.a("getChannelId", v30.h_2.v0.t(Airship.d().h.o()));
                p1.a("getAppKey", v30.h_2.v0.t(Airship.m().e().a));
                p1.a("getNamedUser", v30.h_2.v0.t(Airship.e().i.o()));
                // The same builder is returned, so the caller can keep using it after these four
                // entries.
                p1
            }

            3 -> {
                p1 as n7.a_2 // connection
                // Only favorites rows with an empty remoteIdentifier and a pending DELETE action
                // are targeted. Rows that have a remote identifier, or any other pending action,
                // stay in place.
                val _stmt: n7.c_2 = p1.B0("DELETE FROM favorites WHERE remoteIdentifier = '' AND pendingRemoteAction = 'DELETE'");
                try {
                    // This is called once and its result is ignored. The delete statement is not
                    // stepped in a loop the way the queries below are.
                    _stmt.u0()
                } finally {
                    // Closing in finally releases the statement even when the call above throws.
                    _stmt.close()
                }
                Unit
            }

            4 -> {
                p1 as n7.a_2 // connection
                // Rows marked for DELETE are excluded, and the newest createdDate comes first. A
                // row with createdDate 200 is listed before one with 100.
                val _stmt: n7.c_2 = p1.B0("SELECT * FROM favorites WHERE pendingRemoteAction != 'DELETE' ORDER BY createdDate DESC");
                try {
                    // The column indexes are obtained once per call, before the loop, so every row
                    // reuses them instead of resolving the column names again.
                    val _columnIndexOfIdentifier: kotlin.Int = b4_2.i(_stmt, "identifier")
                    val _columnIndexOfDescription: kotlin.Int = b4_2.i(_stmt, "description")
                    val _columnIndexOfRemoteIdentifier: kotlin.Int = b4_2.i(_stmt, "remoteIdentifier")
                    val _columnIndexOfCreatedDate: kotlin.Int = b4_2.i(_stmt, "createdDate")
                    val _columnIndexOfPendingRemoteAction: kotlin.Int = b4_2.i(_stmt, "pendingRemoteAction")
                    val _result: ArrayList<app.action.SavedColorEntityModel> =
                        ArrayList<app.action.SavedColorEntityModel>()
                    // One model is added per pass while u0() returns true. When no row matches,
                    // the loop never runs and an empty list is returned.
                    while (_stmt.u0()) {
                        val _item: app.action.SavedColorEntityModel
                        val _tmpIdentifier: kotlin.String
                        // These text columns and createdDate are read with no isNull test, unlike
                        // the nullable columns in the preferences and workspec branches.
                        _tmpIdentifier = _stmt.b0(_columnIndexOfIdentifier)
                        val _tmpDescription: kotlin.String
                        _tmpDescription = _stmt.b0(_columnIndexOfDescription)
                        val _tmpRemoteIdentifier: kotlin.String
                        _tmpRemoteIdentifier = _stmt.b0(_columnIndexOfRemoteIdentifier)
                        val _tmpCreatedDate: kotlin.Long
                        _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
                        val _tmpPendingRemoteAction: kotlin.String
                        _tmpPendingRemoteAction = _stmt.b0(_columnIndexOfPendingRemoteAction)
                        // The constructor order differs from the read order: createdDate goes
                        // first, then identifier, description, remoteIdentifier and
                        // pendingRemoteAction.
                        _item =
                            SavedColorEntityModel(_tmpCreatedDate,_tmpIdentifier,_tmpDescription,_tmpRemoteIdentifier,_tmpPendingRemoteAction)
                        _result.add(_item)
                    }
                    // The list is the value of the try expression, so it is returned only after
                    // the finally block has closed the statement.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            5 -> {
                p1 as n7.a_2 // connection
                // The query, the ordering and the row mapping are the same as for selector 4. An
                // edit to one of the two branches is not reflected in the other.
                val _stmt: n7.c_2 = p1.B0("SELECT * FROM favorites WHERE pendingRemoteAction != 'DELETE' ORDER BY createdDate DESC");
                try {
                    val _columnIndexOfIdentifier: kotlin.Int = b4_2.i(_stmt, "identifier")
                    val _columnIndexOfDescription: kotlin.Int = b4_2.i(_stmt, "description")
                    val _columnIndexOfRemoteIdentifier: kotlin.Int = b4_2.i(_stmt, "remoteIdentifier")
                    val _columnIndexOfCreatedDate: kotlin.Int = b4_2.i(_stmt, "createdDate")
                    val _columnIndexOfPendingRemoteAction: kotlin.Int = b4_2.i(_stmt, "pendingRemoteAction")
                    val _result: ArrayList<app.action.SavedColorEntityModel> =
                        ArrayList<app.action.SavedColorEntityModel>()
                    // As in selector 4, the loop ends when u0() returns false, and each pass
                    // builds one model from the current row.
                    while (_stmt.u0()) {
                        val _item: app.action.SavedColorEntityModel
                        val _tmpIdentifier: kotlin.String
                        _tmpIdentifier = _stmt.b0(_columnIndexOfIdentifier)
                        val _tmpDescription: kotlin.String
                        _tmpDescription = _stmt.b0(_columnIndexOfDescription)
                        val _tmpRemoteIdentifier: kotlin.String
                        _tmpRemoteIdentifier = _stmt.b0(_columnIndexOfRemoteIdentifier)
                        val _tmpCreatedDate: kotlin.Long
                        _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
                        val _tmpPendingRemoteAction: kotlin.String
                        _tmpPendingRemoteAction = _stmt.b0(_columnIndexOfPendingRemoteAction)
                        // The arguments must keep the constructor order used in selector 4, with
                        // createdDate first. The three String arguments share a type, so swapping
                        // them would still compile.
                        _item =
                            SavedColorEntityModel(_tmpCreatedDate,_tmpIdentifier,_tmpDescription,_tmpRemoteIdentifier,_tmpPendingRemoteAction)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                p1 as n7.a_2 // connection
                // Every favorites row is removed with no filter. The result is Unit whether or not
                // any rows existed.
                val _stmt: n7.c_2 = p1.B0("DELETE FROM favorites");
                try {
                    _stmt.u0()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            7 -> {
                p1 as n7.a_2 // connection
                // Unlike selectors 4 and 5, this returns every favorites row, including rows
                // pending DELETE. There is no ORDER BY, so the order is whatever the database
                // yields.
                val _stmt: n7.c_2 = p1.B0("SELECT * FROM favorites");
                try {
                    val _columnIndexOfIdentifier: kotlin.Int = b4_2.i(_stmt, "identifier")
                    val _columnIndexOfDescription: kotlin.Int = b4_2.i(_stmt, "description")
                    val _columnIndexOfRemoteIdentifier: kotlin.Int = b4_2.i(_stmt, "remoteIdentifier")
                    val _columnIndexOfCreatedDate: kotlin.Int = b4_2.i(_stmt, "createdDate")
                    val _columnIndexOfPendingRemoteAction: kotlin.Int = b4_2.i(_stmt, "pendingRemoteAction")
                    val _result: ArrayList<app.action.SavedColorEntityModel> =
                        ArrayList<app.action.SavedColorEntityModel>()
                    // An empty table gives an empty list. The mapping per row matches the other
                    // favorites queries.
                    while (_stmt.u0()) {
                        val _item: app.action.SavedColorEntityModel
                        val _tmpIdentifier: kotlin.String
                        _tmpIdentifier = _stmt.b0(_columnIndexOfIdentifier)
                        val _tmpDescription: kotlin.String
                        _tmpDescription = _stmt.b0(_columnIndexOfDescription)
                        val _tmpRemoteIdentifier: kotlin.String
                        _tmpRemoteIdentifier = _stmt.b0(_columnIndexOfRemoteIdentifier)
                        val _tmpCreatedDate: kotlin.Long
                        _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate)
                        val _tmpPendingRemoteAction: kotlin.String
                        _tmpPendingRemoteAction = _stmt.b0(_columnIndexOfPendingRemoteAction)
                        // The same constructor argument order applies here, with createdDate
                        // first.
                        _item =
                            SavedColorEntityModel(_tmpCreatedDate,_tmpIdentifier,_tmpDescription,_tmpRemoteIdentifier,_tmpPendingRemoteAction)
                        _result.add(_item)
                    }
                    // The list is returned after the finally block closes the statement.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            8 -> {
                p1 as n7.a_2 // connection
                // Only one column is selected, so the loop reads position 0 directly and resolves
                // no column index by name.
                val _stmt: n7.c_2 = p1.B0("SELECT _id FROM preferences");
                try {
                    val _result: ArrayList<kotlin.String> = ArrayList<kotlin.String>()
                    while (_stmt.u0()) {
                        val _item: kotlin.String
                        // Each _id value is added with no null check. Equal values would each be
                        // kept, because this query has no DISTINCT.
                        _item = _stmt.b0(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            9 -> {
                p1 as n7.a_2 // connection
                val _stmt: n7.c_2 = p1.B0("SELECT * FROM preferences");
                try {
                    // Both indexes are resolved by name because SELECT * leaves the column
                    // positions to the table definition.
                    val _columnIndexOfPreferenceId: kotlin.Int = b4_2.i(_stmt, "_id")
                    val _columnIndexOfValue: kotlin.Int = b4_2.i(_stmt, "value")
                    val _result: ArrayList<i10.z_2> =
                        ArrayList<i10.z_2>()
                    while (_stmt.u0()) {
                        val _item: i10.z_2
                        val _tmpPreferenceId: kotlin.String
                        _tmpPreferenceId = _stmt.b0(_columnIndexOfPreferenceId)
                        val _tmpValue: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfValue)) {
                            _tmpValue = null
                        } else {
                            _tmpValue = _stmt.b0(_columnIndexOfValue)
                        }
                        // Each row becomes an i10.z_2 built from the id and the possibly null
                        // value, in that order.
                        _item = i10.z_2(_tmpPreferenceId,_tmpValue)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            10 -> {
                p1 as n7.a_2 // connection
                // Every preferences row is removed. As with the other deletes, the result is Unit.
                val _stmt: n7.c_2 = p1.B0("DELETE FROM preferences");
                try {
                    _stmt.u0()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            11 -> {
                p1 as kotlin.Char
                // This is true only for a hyphen. Selector 12 gives the same answer for every
                // character.
                p1 == '-'
            }

            12 -> {
                p1 as kotlin.Char
                p1 == '-'
            }

            13 -> {
                p1 as kotlin.Char
                // This is true only for the letter T in either case. 'T' and 't' give true, and
                // 'X' or a space gives false.
                p1 == 'T' || p1 == 't'
            }

            14 -> {
                p1 as kotlin.Char
                // This is true only for a colon. Selector 15 gives the same answer for every
                // character.
                p1 == ':'
            }

            15 -> {
                p1 as kotlin.Char
                p1 == ':'
            }

            16 -> {
                p1 as kotlin.Char
                // ':' comes right after '9' in character order, so this range is exactly the ASCII
                // digits. '0' and '9' give true; '/', ':' and non-ASCII digits give false.
                p1 >= '0' && p1 < ':'
            }

            17 -> {
                p1 as androidx.datastore.core.CorruptionException // ex
                // The exception is only cast; it is not logged or rethrown. For any corruption the
                // caller receives StoredSettings.DEFAULT.
                StoredSettings.DEFAULT
            }

            18 -> {
                p1 as kotlin.String // it
                // The same String is returned unchanged. A non-String or null argument fails the
                // cast.
                p1
            }

            19 -> {
                p1 as m10.o_2 // it
                // The argument is passed to Airship.b().e. The branch returns Unit and ignores any
                // result of that call.
                Airship.b().e(p1)
                Unit
            }

            20 -> {
                p1 as kotlin.String // deepLink

                // The Airship object is fetched once. Its a serves as the Application used to
                // start activities, and its b as the optional holder of the preferences editor.
                val it: lg.k_2 = Airship.m()
                val application: android.app.Application = it.a as android.app.Application
                // Uri.parse does not validate its input. A string with no scheme yields a null
                // scheme, which does not equal "uairship", so it takes the first branch.
                val deepLink: android.net.Uri = android.net.Uri.parse(p1)
                if (deepLink.getScheme() != "uairship") {
                    // When b is null the link is dropped and false is returned; this is the only
                    // false result of the branch. Otherwise the link is kept under DEEPLINK and
                    // true is returned.
                    val notificationService: av.a_2? = it.b as av.a_2?
                    if (notificationService == null) {
                        return false
                    }
                    with(notificationService) {
                        val editor: SharedPreferences.Editor = this.a_4;
                        editor.putString("DEEPLINK", p1);
                        // apply writes asynchronously, so the link may not yet be on disk when
                        // true is returned. A later DEEPLINK write replaces this value.
                        editor.apply();
                        return true
                    }
                } else if (deepLink.getEncodedAuthority() == "app_store") {
                    // Only links with the uairship scheme reach here. The app_store authority
                    // builds a store intent from the application and two Airship values, then
                    // starts it.
                    val fallBackToMainStoreIntent: android.content.Intent =
                        se.u_2.h(application, it.r().c(), it.e())
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context such as this Application.
                    fallBackToMainStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(fallBackToMainStoreIntent);
                    return true
                } else if (deepLink.getEncodedAuthority() == "app_settings") {
                    // The package URI names this app's own package, so the details screen that
                    // opens belongs to this app.
                    val settingsUri: android.net.Uri =
                        android.net.Uri.fromParts("package", application.getPackageName(), null)
                    val settingsIntent: android.content.Intent =
                        android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", settingsUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    application.startActivity(settingsIntent);
                    return true
                }

                // if it is not a platform scheme check the link handlers
                val handlers: Iterable<i10.c_2> =
                    (it.n as n50.j1_2<*>).value as Iterable<i10.c_2>
                for (handler in handlers) {
                    handler.javaClass
                }
                // no handler took the link, so it is kept in the shared preferences
                val storedNotificationService: av.a_2? = it.b as av.a_2?
                if (storedNotificationService != null) {
                    // A uairship link whose authority is neither app_store nor app_settings ends
                    // up here. It is stored under DEEPLINK when b is present; otherwise only a
                    // warning is logged.
                    with(storedNotificationService) {
                        val editor: SharedPreferences.Editor = this.a_4;
                        editor.putString("DEEPLINK", p1);
                        editor.apply();
                    }
                } else {
                    // The %s placeholder is filled with the raw link string as it was passed in.
                    com.urbanairship.UALog.w("Airship deep link not handled: %s", p1);
                }
                // True is returned here even when only the warning was logged, unlike the first
                // branch, which returns false when b is missing.
                true
            }

            21 -> {
                p1 as z1.y3_2 // it
                // This is true for every value except z1.y3_2.PartiallyExpanded. Selector 22 gives
                // the same answer for every value.
                p1 != z1.y3_2.PartiallyExpanded
            }

            22 -> {
                p1 as z1.y3_2 // it
                p1 != z1.y3_2.PartiallyExpanded
            }

            23 -> {
                p1 as u3.y_2 // semantics receiver
                // The receiver is cast and nothing else happens. Unlike selector 1, no call is
                // made on it.
                Unit
            }

            24 -> {
                p1 as la.j_2 // checkout configuration receiver

                // card configuration built from the checkout settings, stored under "scheme"
                p1.B0.put(
                    "scheme",
                    ba.l_2(
                        p1.u0,
                        p1.v0,
                        0
                    ).apply {
                        // Each optional receiver value is applied only when it is non-null. A
                        // missing value keeps whatever ba.l_2 set up from u0, v0 and 0.
                        p1.w0?.let { a = it }
                        p1.x0?.let { d(it) }
                        p1.y0?.let { d = it }
                        (i as Boolean?)?.let { i = it }
                        // h is set to true unconditionally, whatever the receiver holds.
                        h = true
                        // j always gets the fixed "US" values. Nothing from the receiver affects
                        // this part of the configuration.
                        j = ba.e_2(
                            "US",
                            listOf("US"),
                            ba.c_2(),
                        )
                    }
                        .a() as ba.m
                )
                // The built value is kept only through the put under "scheme", and the branch
                // returns Unit.
                Unit
            }

            // This branch filters coroutine context elements by type: the element is returned
            // unchanged when it is a k50.u_2.
            25 -> {
                // A value of any other CoroutineContext.Element type yields null instead of throwing; only this
                // first cast can throw.
                p1 as kotlin.coroutines.CoroutineContext.Element
                (p1 as? k50.u_2)
            }

            26 -> {
                p1 as n7.a_2 // connection
                // DISTINCT collapses repeated work_spec_id values, so two SystemIdInfo rows
                // sharing an id give one list entry. The single column is read at position 0.
                val _stmt: n7.c_2 = p1.B0("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                try {
                    val _result: ArrayList<kotlin.String> = ArrayList<kotlin.String>()
                    while (_stmt.u0()) {
                        val _item: kotlin.String
                        _item = _stmt.b0(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            27 -> {
                p1 as n7.a_2 // connection
                // Every WorkProgress row is cleared. The result is Unit, as with the other
                // deletes.
                val _stmt: n7.c_2 = p1.B0("DELETE FROM WorkProgress");
                try {
                    _stmt.u0()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            28 -> {
                p1 as n7.a_2 // connection
                // The query keeps workspec rows whose state is 0 and whose schedule_requested_at
                // is any value other than -1. The numbers are compared as stored, with no mapping
                // in this code.
                val _stmt: n7.c_2 = p1.B0("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                try {
                    // Every column index is resolved by name once, before the loop, because SELECT
                    // * does not fix the column positions.
                    val _columnIndexOfId: kotlin.Int = b4_2.i(_stmt, "id")
                    val _columnIndexOfState: kotlin.Int = b4_2.i(_stmt, "state")
                    val _columnIndexOfWorkerClassName: kotlin.Int =
                        b4_2.i(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName: kotlin.Int =
                        b4_2.i(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput: kotlin.Int = b4_2.i(_stmt, "input")
                    val _columnIndexOfOutput: kotlin.Int = b4_2.i(_stmt, "output")
                    val _columnIndexOfInitialDelay: kotlin.Int = b4_2.i(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration: kotlin.Int =
                        b4_2.i(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration: kotlin.Int = b4_2.i(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount: kotlin.Int =
                        b4_2.i(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy: kotlin.Int = b4_2.i(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration: kotlin.Int =
                        b4_2.i(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime: kotlin.Int =
                        b4_2.i(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration: kotlin.Int =
                        b4_2.i(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt: kotlin.Int =
                        b4_2.i(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground: kotlin.Int =
                        b4_2.i(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy: kotlin.Int =
                        b4_2.i(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount: kotlin.Int = b4_2.i(_stmt, "period_count")
                    val _columnIndexOfGeneration: kotlin.Int = b4_2.i(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride: kotlin.Int =
                        b4_2.i(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration: kotlin.Int =
                        b4_2.i(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason: kotlin.Int = b4_2.i(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag: kotlin.Int = b4_2.i(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions: kotlin.Int =
                        b4_2.i(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType: kotlin.Int =
                        b4_2.i(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest: kotlin.Int =
                        b4_2.i(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging: kotlin.Int =
                        b4_2.i(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle: kotlin.Int =
                        b4_2.i(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow: kotlin.Int =
                        b4_2.i(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow: kotlin.Int =
                        b4_2.i(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay: kotlin.Int =
                        b4_2.i(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay: kotlin.Int =
                        b4_2.i(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers: kotlin.Int =
                        b4_2.i(_stmt, "content_uri_triggers")
                    val _result: ArrayList<k8.o_2> =
                        ArrayList<k8.o_2>()
                    while (_stmt.u0()) {
                        val _item: k8.o_2
                        val _tmpId: kotlin.String
                        _tmpId = _stmt.b0(_columnIndexOfId)
                        val _tmpState: c8.n0_2
                        // The stored number is narrowed to Int before wv.b.t maps it. A value
                        // beyond the Int range would wrap first, so 4294967296 becomes 0.
                        _tmpState = wv.b.t(_stmt.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName: kotlin.String
                        _tmpWorkerClassName = _stmt.b0(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: kotlin.String
                        _tmpInputMergerClassName =
                            _stmt.b0(_columnIndexOfInputMergerClassName)
                        val _tmpInput: c8.l_2
                        val _tmpInputBlob: kotlin.ByteArray
                        _tmpInputBlob = _stmt.getBlob(_columnIndexOfInput)
                        // The input and output blobs are each turned into a c8.l_2 by g0.o_2.h.
                        // getBlob is called without a null check.
                        _tmpInput = g0.o_2.h(_tmpInputBlob)
                        val _tmpOutput: c8.l_2
                        val _tmpOutputBlob: kotlin.ByteArray
                        _tmpOutputBlob = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = g0.o_2.h(_tmpOutputBlob)
                        val _tmpInitialDelay: kotlin.Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: kotlin.Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: kotlin.Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: kotlin.Int
                        // The Long is narrowed with toInt, which keeps only the low 32 bits, so
                        // 4294967297 becomes 1. Period count, generation and stop reason use the
                        // same narrowing.
                        _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: c8.a_2
                        _tmpBackoffPolicy =
                            wv.b.q(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: kotlin.Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: kotlin.Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: kotlin.Long
                        _tmpMinimumRetentionDuration =
                            _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: kotlin.Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: kotlin.Boolean
                        // Any non-zero stored value counts as true: 0 gives false, while 1 or 2
                        // give true. The four requires_ flags follow the same rule.
                        _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() !=
                                0
                        val _tmpOutOfQuotaPolicy: c8.k0_2
                        _tmpOutOfQuotaPolicy =
                            wv.b.s(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: kotlin.Int
                        _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: kotlin.Int
                        _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: kotlin.Long
                        _tmpNextScheduleTimeOverride =
                            _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: kotlin.Int
                        _tmpNextScheduleTimeOverrideGeneration =
                            _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: kotlin.Int
                        _tmpStopReason =
                            _stmt.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.b0(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptionsValue: kotlin.Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmpBackoffOnSystemInterruptionsValue = null
                        } else {
                            _tmpBackoffOnSystemInterruptionsValue = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmpBackoffOnSystemInterruptions: kotlin.Boolean?
                        if (_tmpBackoffOnSystemInterruptionsValue == null) {
                            _tmpBackoffOnSystemInterruptions = null
                        } else {
                            _tmpBackoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptionsValue != 0
                        }
                        val _tmpNetworkType: c8.d0_2
                        _tmpNetworkType =
                            wv.b.r(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        val _tmpNetworkRequest: l8.d_2?
                        val _tmpNetworkRequestBlob: kotlin.ByteArray
                        _tmpNetworkRequestBlob = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        // The network request blob goes through wv.b.C, whose result is typed
                        // nullable, so the constraints may hold no request.
                        _tmpNetworkRequest = wv.b.C(_tmpNetworkRequestBlob)
                        val _tmpRequiresCharging: kotlin.Boolean
                        _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() !=
                                0
                        val _tmpRequiresDeviceIdle: kotlin.Boolean
                        _tmpRequiresDeviceIdle =
                            _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow: kotlin.Boolean
                        _tmpRequiresBatteryNotLow =
                            _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow: kotlin.Boolean
                        _tmpRequiresStorageNotLow =
                            _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                        val _tmpTriggerContentUpdateDelay: kotlin.Long
                        _tmpTriggerContentUpdateDelay =
                            _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: kotlin.Long
                        _tmpTriggerMaxContentDelay =
                            _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers: LinkedHashSet<*>
                        val _tmpContentUriTriggersBlob: kotlin.ByteArray
                        _tmpContentUriTriggersBlob = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        // The content URI trigger blob becomes a LinkedHashSet through wv.b.h.
                        // That set type keeps insertion order.
                        _tmpContentUriTriggers = wv.b.h(_tmpContentUriTriggersBlob)
                        // The constraints are built first from the network, device and trigger
                        // values, then passed as a single argument to the k8.o_2 constructor.
                        val _tmpConstraints: c8.h_2 =
                            c8.h_2(_tmpNetworkRequest,_tmpNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers)
                        // The arguments follow the constructor order, not the column order; for
                        // example, the constraints sit between flex duration and run attempt
                        // count. Swapping two Long or Int arguments would still compile and
                        // silently mix fields.
                        _item =
                            k8.o_2(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    // The list is returned after the finally block closes the statement, and it is
                    // empty when no row matched.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                p1 as n7.a_2 // connection
                // This branch handles every selector not matched above. It selects workspec rows
                // with state 1, with no schedule_requested_at filter, and maps each row exactly as
                // selector 28 does.
                val _stmt: n7.c_2 = p1.B0("SELECT * FROM workspec WHERE state=1");
                try {
                    // The indexes are again resolved by name once, so a change to the workspec
                    // columns must be made here as well as in selector 28.
                    val _columnIndexOfId: kotlin.Int = b4_2.i(_stmt, "id")
                    val _columnIndexOfState: kotlin.Int = b4_2.i(_stmt, "state")
                    val _columnIndexOfWorkerClassName: kotlin.Int =
                        b4_2.i(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName: kotlin.Int =
                        b4_2.i(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput: kotlin.Int = b4_2.i(_stmt, "input")
                    val _columnIndexOfOutput: kotlin.Int = b4_2.i(_stmt, "output")
                    val _columnIndexOfInitialDelay: kotlin.Int = b4_2.i(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration: kotlin.Int =
                        b4_2.i(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration: kotlin.Int = b4_2.i(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount: kotlin.Int =
                        b4_2.i(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy: kotlin.Int = b4_2.i(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration: kotlin.Int =
                        b4_2.i(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime: kotlin.Int =
                        b4_2.i(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration: kotlin.Int =
                        b4_2.i(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt: kotlin.Int =
                        b4_2.i(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground: kotlin.Int =
                        b4_2.i(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy: kotlin.Int =
                        b4_2.i(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount: kotlin.Int = b4_2.i(_stmt, "period_count")
                    val _columnIndexOfGeneration: kotlin.Int = b4_2.i(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride: kotlin.Int =
                        b4_2.i(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration: kotlin.Int =
                        b4_2.i(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason: kotlin.Int = b4_2.i(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag: kotlin.Int = b4_2.i(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions: kotlin.Int =
                        b4_2.i(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType: kotlin.Int =
                        b4_2.i(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest: kotlin.Int =
                        b4_2.i(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging: kotlin.Int =
                        b4_2.i(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle: kotlin.Int =
                        b4_2.i(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow: kotlin.Int =
                        b4_2.i(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow: kotlin.Int =
                        b4_2.i(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay: kotlin.Int =
                        b4_2.i(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay: kotlin.Int =
                        b4_2.i(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers: kotlin.Int =
                        b4_2.i(_stmt, "content_uri_triggers")
                    val _result: ArrayList<k8.o_2> =
                        ArrayList<k8.o_2>()
                    while (_stmt.u0()) {
                        val _item: k8.o_2
                        val _tmpId: kotlin.String
                        _tmpId = _stmt.b0(_columnIndexOfId)
                        val _tmpState: c8.n0_2
                        // The same narrowing to Int happens before wv.b.t, so an out-of-range
                        // stored number would wrap.
                        _tmpState = wv.b.t(_stmt.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName: kotlin.String
                        _tmpWorkerClassName = _stmt.b0(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: kotlin.String
                        _tmpInputMergerClassName =
                            _stmt.b0(_columnIndexOfInputMergerClassName)
                        val _tmpInput: c8.l_2
                        val _tmpInputBlob: kotlin.ByteArray
                        _tmpInputBlob = _stmt.getBlob(_columnIndexOfInput)
                        // The input and output blobs are converted exactly as in selector 28.
                        _tmpInput = g0.o_2.h(_tmpInputBlob)
                        val _tmpOutput: c8.l_2
                        val _tmpOutputBlob: kotlin.ByteArray
                        _tmpOutputBlob = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = g0.o_2.h(_tmpOutputBlob)
                        val _tmpInitialDelay: kotlin.Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: kotlin.Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: kotlin.Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: kotlin.Int
                        _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: c8.a_2
                        _tmpBackoffPolicy =
                            wv.b.q(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: kotlin.Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: kotlin.Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: kotlin.Long
                        _tmpMinimumRetentionDuration =
                            _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: kotlin.Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: kotlin.Boolean
                        _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() !=
                                0
                        val _tmpOutOfQuotaPolicy: c8.k0_2
                        _tmpOutOfQuotaPolicy =
                            wv.b.s(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: kotlin.Int
                        _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: kotlin.Int
                        // The generation is narrowed from Long to Int like the other integer
                        // columns.
                        _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: kotlin.Long
                        _tmpNextScheduleTimeOverride =
                            _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: kotlin.Int
                        _tmpNextScheduleTimeOverrideGeneration =
                            _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: kotlin.Int
                        _tmpStopReason =
                            _stmt.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.b0(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptionsValue: kotlin.Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmpBackoffOnSystemInterruptionsValue = null
                        } else {
                            _tmpBackoffOnSystemInterruptionsValue = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmpBackoffOnSystemInterruptions: kotlin.Boolean?
                        if (_tmpBackoffOnSystemInterruptionsValue == null) {
                            _tmpBackoffOnSystemInterruptions = null
                        } else {
                            _tmpBackoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptionsValue != 0
                        }
                        val _tmpNetworkType: c8.d0_2
                        _tmpNetworkType =
                            wv.b.r(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        val _tmpNetworkRequest: l8.d_2?
                        val _tmpNetworkRequestBlob: kotlin.ByteArray
                        _tmpNetworkRequestBlob = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        // The request built from the blob may be null, as its nullable type
                        // allows.
                        _tmpNetworkRequest = wv.b.C(_tmpNetworkRequestBlob)
                        val _tmpRequiresCharging: kotlin.Boolean
                        _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() !=
                                0
                        val _tmpRequiresDeviceIdle: kotlin.Boolean
                        _tmpRequiresDeviceIdle =
                            _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow: kotlin.Boolean
                        _tmpRequiresBatteryNotLow =
                            _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow: kotlin.Boolean
                        _tmpRequiresStorageNotLow =
                            _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                        val _tmpTriggerContentUpdateDelay: kotlin.Long
                        _tmpTriggerContentUpdateDelay =
                            _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: kotlin.Long
                        _tmpTriggerMaxContentDelay =
                            _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers: LinkedHashSet<*>
                        val _tmpContentUriTriggersBlob: kotlin.ByteArray
                        _tmpContentUriTriggersBlob = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        _tmpContentUriTriggers = wv.b.h(_tmpContentUriTriggersBlob)
                        // As in selector 28, the constraints object is assembled before the work
                        // item and passed into it whole.
                        val _tmpConstraints: c8.h_2 =
                            c8.h_2(_tmpNetworkRequest,_tmpNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers)
                        // The argument order must match selector 28 exactly; a mismatch between
                        // the two branches would build different items from the same row.
                        _item =
                            k8.o_2(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    // The list is returned after the statement is closed. With no state-1 rows it
                    // is empty.
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
