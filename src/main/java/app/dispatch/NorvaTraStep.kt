/*
 * Bundles many unrelated callback behaviours into one object whose constructor stores an integer
 * type and a target. Each interface method casts target to the class that method needs and, where
 * one method serves several cases, switches on type to pick one. The two fields are the only state
 * the methods share, so a caller must pair each type with a target of the matching class, or the
 * cast throws ClassCastException. Methods without a switch ignore type entirely. The cases cover
 * parsing a remote-data response, building a database helper, SQLite maintenance transactions,
 * task continuations, reflective construction and forwarding window insets to views.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.a1_2
import androidx.camera.core.impl.b1_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.c1_2
import androidx.core.view.d1_2
import androidx.core.view.n1_2
import app.assets.ColorVisualizerState
import app.callbacks.HelperCallback
import app.capture.MapHolder
import app.capturepipeline.Completer2
import app.codec.JsonArray
import app.codec.JsonObject2
import app.codec.JsonValue
import app.config.HelperConfiguration
import app.containers.InsetsResetLayout
import app.content.ContentRunner
import app.dispatch2.DispatchRunnable
import app.events.Action
import app.futures.Completer
import app.futures.CompleterResolver
import app.graphics.InsetsValues
import app.http.ResponseParser
import app.dispatch.DispatchCallback
import app.inject.ValueProvider
import app.logmetrics.DropReason
import app.logmetrics.MetricsReport
import app.metrics.MetricsBuilder
import app.metrics.MetricsSupplier
import app.persistence.SqliteLogStore
import app.reflection.ReflectionText
import app.accountdeletion.ApiClient
import app.remotedata.ItemConfig
import app.remotedata.Result
import app.remotedata.ScopedEvent
import app.reports.Completer3
import app.reports.CrashReport
import app.scheduling.WorkScheduler
import app.sqlite.HelperFactory
import app.sqlite.OpenHelper
import app.state.ValueHolder
import app.support.ImageProxy
import app.sync.GuardedSection
import app.tasks.TaskCompleteListener
import app.tasks.TaskContinuation
import app.tasks.TaskSuccessContinuation
import app.time.ListUtils
import app.transport.TransportKey
import app.upload.UploadCoordinator
import app.widgets.InsetsAwareView
import app.widgets.InsetsForwardingLayout
import app.widgets.WidgetListener
import com.facebook.react.bridge.UIManager
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.views.safeareaview.ReactSafeAreaView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.urbanairship.android.layout.ui.ThomasBannerView
import com.urbanairship.json.JsonException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref
import unnamed.Messages

/**
 * Shared callback object; [type] selects which behaviour each interface method runs on [target].
 */
class NorvaTraStep(val type: Int, val target: Any) : CompleterResolver, OnApplyWindowInsetsListener,
    TaskContinuation, TaskCompleteListener, ObjectConstructor<Any>, UIManagerModule.CustomEventNamesResolver,
    HelperFactory, a1_2, WidgetListener, ResponseParser, GuardedSection, TaskSuccessContinuation,
    ActivityResultCallback<Any?>, ValueProvider, Action {

    /**
     * Fixes type to 20 and makes the function the target; the ApiClient argument is not kept.
     */
    constructor(v0: Function1<*, *>, v: ApiClient) : this(20, v0)

    /**
     * Turns an HTTP response into a Result holding a config and a set of events. Any status other
     * than 200 returns null before the target function is called. The Last-Modified header value,
     * null when the header is absent, goes through the target function to produce the ItemConfig
     * that every ScopedEvent in the result shares.
     */
    override fun parseResponse(i1: Int, map: LinkedHashMap<String, String>, s1: String?): Any? {
        val v0 = target as Function1<String?, Any?>
        if (i1 != 200) {
            return null
        }
        val w = v0.invoke(map["Last-Modified"]) as ItemConfig
        // A null body gives an empty set rather than an error. A non-null body must parse as a
        // JSON object with a payloads array, and each element becomes one ScopedEvent; toSet then
        // drops elements that ScopedEvent's equals treats as the same.
        val u2: Set<ScopedEvent> = if (s1 == null) {
            emptySet()
        } else {
            val a: JsonArray = JsonValue.parseString(s1).mapValue().opt("payloads").listValue()
            a.map { payload ->
                val u = payload.optMap()
                // type and timestamp are required: a missing key throws JsonException and aborts
                // the whole parse, not just this payload. If stringValue returns null, the field
                // becomes an empty string instead.
                val b = u.get("type") ?: throw JsonException("Missing required field: 'type'")
                val n = b.stringValue() ?: ""
                val b2 = u.get("timestamp") ?: throw JsonException("Missing required field: 'timestamp'")
                val n2 = b2.stringValue() ?: ""
                // Wraps any failure from parseTimestamp in a JsonException that names the raw
                // text, so callers see a single exception type for bad payload content.
                val timestamp: Long = try {
                    ListUtils.parseTimestamp(n2)
                } catch (t: Exception) {
                    throw JsonException("Invalid timestamp $n2", t)
                }
                // data is optional: an absent key gives JsonObject2.EMPTY, but a present value
                // whose mapValue() is null throws NullPointerException.
                val data = u.get("data")
                val data2: JsonObject2? = if (data == null) {
                    null
                } else {
                    data.mapValue()
                        ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
                }
                val r1 = data2 ?: JsonObject2.EMPTY
                ScopedEvent(n, timestamp, r1, w)
            }.toSet()
        }
        return Result(w, u2)
    }

    /**
     * Builds the OpenHelper with target as the Context and the configuration's callback. A null or
     * empty database name is rejected before any helper is created.
     */
    override fun create(configuration: HelperConfiguration): OpenHelper {
        val context = target as Context
        val d1 = configuration.name as String?
        val e1 = configuration.callback as HelperCallback
        if (d1 == null || d1.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return ImageProxy(context, d1, e1, true, true)
    }

    /**
     * Reads the Function1 from the ValueHolder on every result, so changing the holder's value
     * after registration changes which function receives later results.
     */
    override fun onActivityResult(result: Any?) {
        ((target as ValueHolder).value as Function1<Any?, Any?>).invoke(result)
    }

    /**
     * Case 17 counts each delivery under the callback's lock, so concurrent deliveries are not
     * lost, then calls onImageReady after the lock is released. Every other type treats target as
     * a MapHolder and tries to pass the acquired image to processImage.
     */
    override fun d(b1: b1_2) {
        when (type) {
            17 -> {
                val dispatchCallback = target as DispatchCallback
                synchronized(dispatchCallback.lock) {
                    dispatchCallback.imageCount++
                }
                dispatchCallback.onImageReady(b1)
            }
            else -> {
                val mutableState = target as MapHolder
                try {
                    val h0 = b1.a()
                    // A null from b1.a() means no image was acquired. It takes the same failure
                    // path as the IllegalStateException handler below, but the
                    // ImageCaptureException gets no cause.
                    if (h0 != null) {
                        mutableState.processImage(h0)
                    } else {
                        val any = mutableState.currentRequest as Completer2?
                        if (any != null) {
                            val a3 = any.requestId
                            val e2 = ImageCaptureException("Failed to acquire latest image", null)
                            com.bumptech.glide.f_2.j()
                            // The current request is read again and matched by requestId, so only
                            // the request that was current when the failure was seen is failed,
                            // not a newer one.
                            val any2 = mutableState.currentRequest as Completer2?
                            if (any2 != null && any2.requestId == a3) {
                                val g2 = any2.tracker
                                val a5 = g2.request
                                com.bumptech.glide.f_2.j()
                                // Aborted trackers are left untouched. Otherwise one retry is used
                                // up when remainingRetries is positive, e.g. 2 becomes 1 and the
                                // request is retried. At 0 there is no retry, and a
                                // DispatchRunnable of case 8 carrying the exception is queued on
                                // the request's executor.
                                if (!g2.isAborted) {
                                    com.bumptech.glide.f_2.j()
                                    val a6 = a5.remainingRetries
                                    val e3: Boolean
                                    if (a6 > 0) {
                                        a5.remainingRetries = a6 - 1
                                        e3 = true
                                    } else {
                                        e3 = false
                                    }
                                    if (!e3) {
                                        com.bumptech.glide.f_2.j()
                                        a5.executor.execute(DispatchRunnable(8, a5, e2))
                                    }
                                    // The tracker is marked complete and the failure sent to its
                                    // failureSink before retryHandler.retry runs, so the old
                                    // attempt is closed before the retry starts.
                                    g2.markComplete()
                                    g2.failureSink.fail(e2)
                                    if (e3) {
                                        g2.retryHandler.retry(a5)
                                    }
                                }
                            }
                        }
                    }
                } catch (e3: IllegalStateException) {
                    val any2 = mutableState.currentRequest as Completer2?
                    if (any2 != null) {
                        val a4 = any2.requestId
                        val e4 = ImageCaptureException("Failed to acquire latest image", e3)
                        com.bumptech.glide.f_2.j()
                        val any3 = mutableState.currentRequest as Completer2?
                        if (any3 != null && any3.requestId == a4) {
                            val g2 = any3.tracker
                            val a6 = g2.request
                            com.bumptech.glide.f_2.j()
                            if (!g2.isAborted) {
                                com.bumptech.glide.f_2.j()
                                val a7 = a6.remainingRetries
                                var e5 = false
                                if (a7 > 0) {
                                    a6.remainingRetries = a7 - 1
                                    e5 = true
                                }
                                if (!e5) {
                                    com.bumptech.glide.f_2.j()
                                    a6.executor.execute(DispatchRunnable(8, a6, e4))
                                }
                                g2.markComplete()
                                g2.failureSink.fail(e4)
                                if (e5) {
                                    g2.retryHandler.retry(a6)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates straight to the ContentRunner; type is not consulted.
     */
    override fun perform() {
        (target as ContentRunner).runContent()
    }

    /**
     * Cases 21 to 23 each run their SQL inside one transaction. It commits only once
     * setTransactionSuccessful is reached, so an exception rolls the work back, and endTransaction
     * in finally always closes the transaction.
     */
    override fun execute(): Any? {
        when (type) {
            21 -> {
                val store = target as SqliteLogStore
                MetricsReport.DEFAULT_VALUE
                // Case 21 starts the builder with no header or footer, an empty item list and an
                // empty name. It then passes every row of log_event_dropped, together with the map
                // and builder, to the u0 helper, whose return value becomes the MetricsReport.
                val builder = MetricsBuilder()
                builder.header = null
                builder.items = ArrayList<Any?>()
                builder.footer = null
                builder.name = ""
                val map = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                val report = try {
                    val result = SqliteLogStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        androidx.camera.core.impl.u0(store, map, builder, 12)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }
            22 -> {
                val store = target as SqliteLogStore
                // Case 22 removes events older than maxEventAgeMs. For example, a clock at 100000
                // with a max age of 30000 gives a cutoff of 70000, so rows with timestamp_ms below
                // 70000 go. Counts per transport_name are first recorded as MESSAGE_TOO_OLD drops
                // in the same transaction, so the recorded counts and the delete commit together.
                val l = store.clock.time() - store.config.maxEventAgeMs
                val database = store.database()
                database.beginTransaction()
                val delete = try {
                    val ss = arrayOf(l.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        ss
                    )
                    // The cursor is closed in its own finally, so it is released even if
                    // recordDropped throws. The outer finally then ends the transaction without it
                    // being marked successful.
                    try {
                        while (cursor.moveToNext()) {
                            val i1 = cursor.getInt(0)
                            val string = cursor.getString(1)
                            store.recordDropped(i1, DropReason.MESSAGE_TOO_OLD, string)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The number of rows that delete removed is the value execute returns for this
                    // case.
                    val removed = database.delete("events", "timestamp_ms < ?", ss)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                return delete
            }
            23 -> {
                // Case 23 clears all dropped-event counts and sets last_metrics_upload_ms to the
                // current clock time in one transaction, so the reset and the timestamp commit or
                // roll back together.
                val store = (target as UploadCoordinator).metricsStore as SqliteLogStore
                val database = store.database()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Any other type reads transport keys through the store's runInTransaction call
                // and schedules each key with the WorkScheduler, passing 1 and false.
                val t = target as com.google.firebase.messaging.t_2
                for (key in (t.w0 as SqliteLogStore)
                    .runInTransaction(com.google.gson.internal.c_2(12)) as Iterable<TransportKey>) {
                    (t.x0 as WorkScheduler).schedule(key, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Case 2 returns true only for a successful task and false otherwise. Case 3 releases one
     * waiter on the latch, and case 12 chains the task returned by Completer3.call. Other types
     * run the Runnable and return an already completed task with a null result.
     */
    override fun then(task: Task<*>): Any? {
        when (type) {
            2 -> {
                val e1: Boolean
                if (task.isSuccessful) {
                    // e1 is true for every successful task whether or not file.delete succeeds;
                    // the delete result only chooses which branch below runs.
                    val b1 = task.result as CrashReport
                    b1.id
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val c3 = b1.file
                    val delete = c3.delete()
                    e1 = true
                    if (delete) {
                        c3.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        c3.path
                    }
                } else {
                    task.exception
                    e1 = false
                }
                return e1
            }
            3 -> {
                val countDownLatch = target as CountDownLatch
                countDownLatch.countDown()
                return null
            }
            12 -> {
                return (target as Completer3).call() as Task<*>
            }
            else -> {
                val runnable = target as Runnable
                runnable.run()
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Case 8 calls a no-argument constructor. Any other type falls back to UnsafeAllocator, which
     * creates the instance without running a constructor.
     */
    override fun construct(): Any {
        when (type) {
            8 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e1: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args", e1
                    )
                } catch (e1: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args",
                        e1.cause
                    )
                } catch (e1: IllegalAccessException) {
                    ReflectionText.sharedAccessor
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e1
                    )
                }
            }
            else -> {
                val rawType = target as Class<Any>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e1: Exception) {
                    throw RuntimeException(
                        Messages.surround(
                            "Unable to create instance of ",
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            rawType
                        ), e1
                    )
                }
            }
        }
    }

    /**
     * Each call asks the MetricsSupplier to create a value; nothing is cached here.
     */
    override fun get(): Any? {
        return (target as MetricsSupplier).create()
    }

    /**
     * Ignores the success value and returns a completed task holding the ColorVisualizerState
     * target.
     */
    override fun thenOnSuccess(o: Any?): Task<*> {
        val v0 = target as ColorVisualizerState
        return Tasks.forResult(v0)
    }

    /**
     * Case 4 delegates to ReactSafeAreaView.a, and case 15 hands the insets to ViewCompat.d for
     * the target view.
     */
    override fun onApplyWindowInsets(view: View, u01: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            1 -> {
                val b1 = target as Ref.ObjectRef<WindowInsetsCompat?>
                ThomasBannerView.V0
                var b2 = u01
                // Case 1 passes insets to ViewCompat.d only when they differ, by equals, from the
                // last ones stored in the shared ObjectRef. A repeat of equal insets is returned
                // as received.
                if (b1.element != b2) {
                    b1.element = b2
                    b2 = ViewCompat.d(view, b2)
                }
                return b2
            }
            4 -> {
                return ReactSafeAreaView.a(target as ReactSafeAreaView, view, u01)
            }
            // Case 14 ignores the incoming insets and builds new ones with the n1_2.g() entry set
            // to InsetsValues.ZERO; the builder class depends on whether the SDK level is at least
            // 34. The same built object goes to every child and is also returned to the caller.
            14 -> {
                val viewGroup = target as InsetsResetLayout
                val b4 = if (Build.VERSION.SDK_INT >= 34) {
                    d1_2()
                } else {
                    c1_2()
                }
                b4.h(n1_2.g(), InsetsValues.ZERO)
                val b1 = b4.b()
                val childCount = viewGroup.childCount
                for (i3 in 0 until childCount) {
                    ViewCompat.d(viewGroup.getChildAt(i3), b1)
                }
                return b1
            }
            15 -> {
                val view1 = target as InsetsAwareView
                return ViewCompat.d(view1, u01)
            }
            else -> {
                val viewGroup2 = target as InsetsForwardingLayout
                val childCount = viewGroup2.childCount
                for (i5 in 0 until childCount) {
                    ViewCompat.d(viewGroup2.getChildAt(i5), u01)
                }
                return u01
            }
        }
    }

    /**
     * Case 5 passes the Intent to e0_2.b, and case 6 calls d(null) on field b of the g0_2 target.
     * Other types cancel the ScheduledFuture with false, so a run already in progress is not
     * interrupted.
     */
    override fun onComplete(task: Task<*>) {
        when (type) {
            5 -> {
                com.google.firebase.messaging.e0_2.b(target as Intent)
            }
            6 -> {
                (target as com.google.firebase.messaging.g0_2).b.d(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Forwards the lookup to the UIManager's direct-event resolver; the nullable return type lets
     * an unresolved name pass through as null.
     */
    override fun resolveCustomEventName(eventName: String): String? {
        return (target as UIManager).resolveCustomDirectEventName(eventName)
    }

    /**
     * Stores the completer on the RequestHolder so later code can resolve it through the holder,
     * and returns a text label built from the holder's string form.
     */
    override fun attachCompleter(c1: Completer): Any {
        val v0 = target as RequestHolder
        v0.completer = c1
        return "RequestCompleteListener[$v0]"
    }
}
