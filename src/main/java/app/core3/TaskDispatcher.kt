/*
 * A single class that plays many unrelated roles, and the constructor used decides which one.
 * Every constructor records a kind number and fills the three untyped slots primary, secondary and
 * tertiary with the objects that role needs. Each role's methods later cast those slots back to
 * the types their constructor stored, so a method called on an instance built by another
 * constructor fails on a cast or a null. The roles include waiting briefly for an event after
 * forwarding a bundle, combining three providers, transcoding drawables, handling upload
 * responses, builder-style setters, and rate-limited reporting of API-call results.
 */
package app.core3

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.urbanairship.json.JsonException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import app.inapp.s0_2
import app.measurement.c3_2
import app.measurement.e1_2
import app.measurement.f4_2
import app.measurement.n4_2
import app.measurement.o4_2
import app.measurement.u1_2
import app.measurement.x2_2
import app.measurement.z2_2
import x10.m3_2

/**
 * kind is fixed at construction and only c reads it: 6 selects forwarding to the uploader, and
 * every other value takes the single-row upload-queue path.
 */
class TaskDispatcher(@JvmField val kind: Int) :
    z2_2,
    e1_2,
    ak.b,
    zd.a_2,
    zo.b,
    zo.a_2 {

    /**
     * Untyped slot whose meaning depends on the constructor, for example the service for kind 4,
     * the clock for kind 2, the URL for kind 9 or the scheduled future for kind 10.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot. f locks on it, so it must be non-null before f runs, and the builder
     * methods treat it as the backend name.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third untyped slot: the pending latch in f and e, the last-report time in reportApiCall, and
     * the draw scope read by the draw setters and getters.
     */
    @JvmField
    var tertiary: Any? = null

    companion object {
        /**
         * Static field visible from Java as TaskDispatcher.instance; no code in this class assigns
         * it.
         */
        @JvmField
        var instance: TaskDispatcher? = null
    }

    /**
     * Generic form that stores the arguments in order, so the caller's kind decides how later
     * methods read them.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * The argument order differs from the slots: appId goes to secondary, the payload to primary
     * and the uploader to tertiary, which matches the casts in c.
     */
    constructor(uploader: n4_2?, appId: String?, payload: Any?, kind: Int) : this(kind) {
        secondary = appId
        primary = payload
        tertiary = uploader
    }

    constructor(
        context: Context?,
        service: u1_2?
    ) : this(4) {

        this.primary = service
        // Starts at -1 so that reportApiCall's first call is never skipped by the time check.
        this.tertiary = AtomicLong(-1L)

        // The client built here is kept in secondary and is what reportApiCall sends its telemetry
        // through.
        val options = o_2("measurement:api")
        this.secondary = wk.d_2(
            context,
            null,
            wk.d_2.G0,
            options,
            sk.d_2.c
        )
    }

    constructor(source: v20.o_2?, clock: f40.j_2) : this(2) {
        this.tertiary = source
        this.primary = clock
        this.secondary = ArrayList<Any?>()
    }

    /**
     * Builds two lists that run parallel to entries: for each index, primary and secondary hold
     * values derived from the same entry, so all three lists keep the same size and order.
     */
    constructor(entries: List<*>) : this(12) {
        this.tertiary = entries

        this.primary = ArrayList<Any?>(entries.size)
        this.secondary = ArrayList<Any?>(entries.size)

        // Each entry must be a cd.j_2; any other element type fails the cast during construction.
        for (i in entries.indices) {
            (this.primary as ArrayList<Any?>).add(xc.j_2((entries[i] as cd.j_2).b.v0 as List<*>))
            (secondary as ArrayList<Any?>).add((entries[i] as cd.j_2).c.w())
        }
    }

    constructor(
        source: aa.a_2?,
        image: ImageView?,
        firstText: TextView?,
        secondText: TextView?
    ) : this(8) {

        // The slots hold the image view and the two text views in argument order.
        this.primary = image
        this.secondary = firstText
        this.tertiary = secondText
    }

    /**
     * Receiver role used by f and e; secondary gets a new private lock object, so this instance's
     * calls to f run one at a time.
     */
    constructor(receiver: r2.c_2?) : this(18) {
        val unit = TimeUnit.MILLISECONDS
        this.secondary = Any()
        this.primary = receiver
    }

    constructor(scope: x2.b?) : this(11) {
        // The scope is stored before this instance is handed to the transform constructor, and the
        // draw setters and getters below read it back from tertiary.
        this.tertiary = scope
        val transform = og.c_2(this)
        this.primary = transform
    }

    constructor(
        url: URL?,
        target: xj.m?,
        name: String?
    ) : this(9) {
        this.primary = url
        this.tertiary = target
        this.secondary = name
    }

    constructor(owner: wd.b) : this(10) {
        this.tertiary = owner
        this.secondary = AtomicBoolean(false)

        // Schedules a task built from this instance to run after 2000 ms on the owner's executor.
        // The returned future is kept in primary, and the flag in secondary starts false.
        this.primary = (owner.w0 as x.s_2).x0
            .schedule(x.p_2(this, 0),
                2000L,
                TimeUnit.MILLISECONDS)
    }

    @Throws(JsonException::class)
    constructor(
        json: v30.b
    ) : this(1) {
        // Each of the three fields is required and a missing one throws JsonException. A field
        // that is present but gives no string becomes an empty string.
        val typeValue = json.d("type")
            ?: throw JsonException("Missing required field: 'type'", null)
        val label = typeValue.n() ?: ""

        // The label is matched ignoring case, so "Abc" matches a label reported as "ABC"; a label
        // with no match throws.
        val associatedLabel = s0_2.a()
            .firstOrNull { (it as s0_2).b().equals(label, ignoreCase = true) } as s0_2?
            ?: throw JsonException(
                "Invalid AssociatedLabel type: $label"
            )
        this.primary = associatedLabel

        val viewIdValue = json.d("view_id")
            ?: throw JsonException("Missing required field: 'view_id'", null)
        this.secondary = viewIdValue.n() ?: ""

        val viewTypeValue = json.d("view_type")
            ?: throw JsonException("Missing required field: 'view_type'", null)
        val viewType = viewTypeValue.n()
        // A null view_type string is passed to m3_2.a as an empty string.
        this.tertiary = m3_2.a(viewType ?: "")
    }

    /**
     * Forwards the bundle, then blocks up to 500 ms until e counts down the latch. Holding the
     * lock on secondary means at most one such wait runs per instance.
     */
    override fun f(
        bundle: Bundle?
    ) {
        synchronized(secondary!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            // The latch is installed before forwarding, so an event that e receives during the
            // forward call is still counted.
            this.tertiary =
                CountDownLatch(
                    1
                )
            (this.primary as r2.c_2).f(bundle)

            Log.isLoggable("FirebaseCrashlytics", 2)
            // A timeout and an interruption both fall through to clearing the latch, after which e
            // does nothing until the next f.
            try {
                if ((this.tertiary as CountDownLatch)
                        .await(500, TimeUnit.MILLISECONDS)
                ) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (e: InterruptedException) {
            }
            tertiary = null
        }
    }

    /**
     * Releases a waiting f only for the exact event name "_ae"; when no wait is pending, tertiary
     * is null and the call returns without effect.
     */
    override fun e(
        bundle: Bundle?,
        s: String?
    ) {
        val latch = tertiary as CountDownLatch?
        if (latch != null) {
            if ("_ae" == s) {
                latch.countDown()
            }
        }
    }

    /**
     * Combines two sources, each created with argument 10, with the current values of the three
     * providers held in the slots. The providers are queried again on every call.
     */
    override fun get_2(): yj.q_2? {
        val firstSource = ln.f_2(10)
        val secondSource = k8.e_2(10)
        val fromPrimaryProvider = (primary as xf.b).get_2() as dk.b?
        val fromSecondaryProvider = (secondary as hp.c_2).get_2() as ek.h_2?
        val fromTertiaryProvider = (tertiary as lg.a_2).get_2() as com.google.firebase.messaging.t_2?

        return yj.q_2(
            firstSource,
            secondSource,
            fromPrimaryProvider,
            fromSecondaryProvider,
            fromTertiaryProvider
        )
    }

    /**
     * Chooses by drawable type. A bitmap drawable is wrapped with the pool from primary and passed
     * to the transcoder in secondary, a yd.b drawable is delegated whole to the transcoder in
     * tertiary, and any other drawable gives null.
     */
    override fun d(resource: nd.b0_2, options: ld.j_2?): nd.b0_2? {

        val drawable = resource.get() as Drawable?
        return if (drawable is BitmapDrawable) {
            val transcoder = secondary as a40.a_2
            val bitmap = drawable.bitmap
            val bitmapPool = primary as od.a_2?
            transcoder.d(
                bitmap?.let {
                    ud.d_2(
                        it, bitmapPool
                    )
                }, options
            )
        } else if (drawable is yd.b) {

            (tertiary as zd.c_2<yd.b, yd.b>).d(resource, options)
        } else null

    }

    /**
     * Maps an upload response to a status, queues a status update for the row, logs it, and then
     * wakes any thread waiting on the shared result reference.
     */
    override fun a(
        i: Int,
        e: Throwable?,
        by: ByteArray?
    ) {
        val client = primary as x2_2
        client.D()
        val upload = tertiary as f4_2
        val status: c3_2

        val responseCode = i
        // Only 200, 204 and 304 count as success, and only when no exception was given. For
        // example, 204 with an exception is logged and classified like any other failing code.
        if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            if (e == null) {
                val logger = (client.v0 as u1_2).z0
                u1_2.l(logger)
                logger.I0.c(
                    "[sgtm] Upload succeeded for row_id",
                    upload.u0
                )
                status = c3_2.SUCCESS
            } else {
                val logger = (client.v0 as u1_2).z0
                u1_2.l(logger)
                logger.D0
                    .e(
                        "[sgtm] Upload failed for row_id. response, exception",
                        upload.u0,
                        responseCode,
                        e
                    )
                // Backoff codes come from a comma-separated flag string. If it held "429,503", a
                // 503 would give BACKOFF and a 500 FAILURE; entries are compared as exact strings,
                // so a space next to a comma prevents a match.
                val backoffCodesFlag = vl.o0_2.u
                val backoffCodes = backoffCodesFlag.a(null)
                val split = (backoffCodes as String).split(",").toTypedArray()
                val list = Arrays.asList<String>(
                    *split
                )
                status =
                    if (list.contains(responseCode.toString())) {
                        c3_2.BACKOFF
                    } else {
                        c3_2.FAILURE
                    }
            }
        } else {
            val logger = (client.v0 as u1_2).z0
            u1_2.l(logger)
            logger.D0
                .e(
                    "[sgtm] Upload failed for row_id. response, exception",
                    upload.u0,
                    responseCode,
                    e
                )
            // Same classification as the exception branch, applied to every response code outside
            // the success set.
            val backoffCodesFlag = vl.o0_2.u
            val backoffCodes = backoffCodesFlag.a(null)
            val split = (backoffCodes as String).split(",").toTypedArray()
            val list = Arrays.asList<String>(
                *split
            )
            status =
                if (list.contains(responseCode.toString())) {
                    c3_2.BACKOFF
                } else {
                    c3_2.FAILURE
                }
        }
        val result = secondary as AtomicReference<Any?>?
        val store = (client.v0 as u1_2).o()
        val rowId = upload.u0
        // The update pairs the row id with the status's numeric form and a value taken from the
        // upload.
        val statusUpdate = vl.d_2(
            rowId,
            status.a(),
            upload.z0
        )
        store.D()
        store.E()
        val target = store.T(true)
        // The update is handed to the store as a task built around the store, the target and the
        // update, rather than written inline.
        store.R(
            com.facebook.imagepipeline.producers.x_2(
                19,
                store,
                target,
                statusUpdate,
                false
            )
        )
        val logger =
            (client.v0 as u1_2).z0
        u1_2.l(logger)
        logger.I0.d(
            "[sgtm] Updated status for row_id",
            rowId,
            status
        )
        // The status is set and notifyAll is called under the reference's own monitor, so threads
        // waiting on it wake with the new value; secondary must be non-null here.
        synchronized(result!!) {
            result.set(status)
            (result as java.lang.Object).notifyAll()
        }
    }

    override fun c(
        s: String?,
        i: Int,
        th: Throwable?,
        by: ByteArray?,
        map: Map<String, List<String>>?
    ) {

        // Kind 6 passes the whole response to the uploader with primary as a list of row ids.
        // Every other kind treats primary as a single queued row.
        when (kind) {
            6 -> {
                (tertiary as n4_2)
                    .y(true, i, th, by,
                        (secondary as String?), (primary as ArrayList<Long>?))
            }
            else -> {
                val responseCode = i
                val rowId = (primary as o4_2).a
                val uploader = tertiary as n4_2
                val appId = secondary as String?
                uploader.b().D()
                uploader.k0()
                try {
                    val body = by ?: ByteArray(0)
                    // Success returns early, so every other outcome, including 200 or 204 with an
                    // exception, falls through to the retry logging below.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                        if (th == null) {
                            val store = uploader.w0
                            n4_2.T(store)
                            store.K(rowId)
                            uploader.a().I0
                                .d(
                                    "Successfully uploaded batch from upload queue. appId, status",
                                    appId,
                                    responseCode
                                )
                            val config = uploader.v0
                            n4_2.T(config)
                            // When both config.X() and queueStore.J(appId) hold, t(appId) runs and
                            // N is skipped for this response.
                            if (config.X()) {
                                val queueStore = uploader.w0
                                n4_2.T(queueStore)
                                if (queueStore.J(appId)) {
                                    uploader.t(appId)
                                    return
                                }
                            }
                            uploader.N()
                            return
                        }
                    }
                    // At most the first 32 characters of the body are logged, so a 100-character
                    // body logs characters 0 to 31 and a null body logs an empty string. When an
                    // exception is present it is logged instead of the text.
                    val responseText = String(body, StandardCharsets.UTF_8)
                    val max = min(32, responseText.length)
                    val substring = responseText.substring(0, max)
                    uploader.a().F0
                        .e(
                            "Network upload failed. Will retry later. appId, status, error",
                            appId,
                            responseCode,
                            if (th == null) substring else th
                        )
                    val store = uploader.w0
                    n4_2.T(store)
                    // On failure the row id goes to store.P, then N runs.
                    store.P(rowId)
                    uploader.N()
                } finally {
                    // The finally block also runs on the early success returns, so every path
                    // through the try block resets O0 and calls O.
                    uploader.O0 = false
                    uploader.O()
                }
            }
        }

    }

    /**
     * Names each missing required property. With both backendName and priority null the message
     * ends in " backendName priority"; primary is optional and may stay null.
     */
    fun buildBackendContext(): yj.j_2 {
        var str = ""
        if (this.secondary == null) {
            str = "$str backendName"
        }
        if (this.tertiary == null) {
            str = "$str priority"
        }
        return if (str.isEmpty()) {
            yj.j_2(
                (this.secondary as String?)!!, (this.primary as ByteArray?), (this.tertiary as vj.d_2?)!!
            )
        } else {
            throw java.lang.IllegalStateException("Missing required properties:$str")
        }
    }

    /**
     * Builds the record straight from secondary, primary and tertiary, and any of them may be
     * null.
     */
    fun buildRecord(): yp.b {
        var str = ""
        if ("".isEmpty()) {
            return yp.b(
                (this.secondary as String?),
                (this.primary as Long?),
                (this.tertiary as yp.f_2?)
            )
        } else {
            throw java.lang.IllegalStateException("Missing required properties:$str")
        }
    }

    /**
     * Rejects null, so a name set here is never null when buildBackendContext checks it.
     */
    fun setBackendName(str: String?) {
        if (str == null) {
            throw java.lang.NullPointerException("Null backendName")
        }
        this.secondary = str
    }

    /**
     * The draw setters and getters read and write fields of u0 inside the scope that the kind 11
     * constructor stored.
     */
    fun setDrawDirection(direction: j4.m?) {
        (this.tertiary as x2.b)
            .u0.b = direction
    }

    fun setDrawSize(size: Long) {
        (this.tertiary as x2.b)
            .u0.d = size
    }

    fun setDrawScale(scale: j4.c_2?) {
        (this.tertiary as x2.b)
            .u0.a = scale
    }

    fun setDrawTarget(target: v2.o_2?) {
        (this.tertiary as x2.b)
            .u0.c = target
    }

    fun getDrawSize(): Long {
        return (this.tertiary as x2.b).u0.d
    }

    fun getDrawTarget(): v2.o_2 {
        return (this.tertiary as x2.b).u0.c
    }

    /**
     * Synchronized, so concurrent reports check the last-report time one at a time.
     */
    @Synchronized
    fun reportApiCall(resultCode: Int, extraCode: Int, startMillis: Long, endMillis: Long) {
        (primary as u1_2).E0.javaClass
        // Elapsed realtime keeps counting through device sleep and is unaffected by wall-clock
        // changes.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastLogTime = tertiary as AtomicLong
        // Reports at most once every 30 minutes.
        if (lastLogTime.get() != -1L) {
            // With the last report at 1,000,000 ms, a call at 2,500,000 ms (1,500,000 elapsed)
            // returns here, while one at 2,900,000 ms (1,900,000 elapsed) proceeds.
            if (elapsedRealtime - lastLogTime.get() <= 1800000) {
                return
            }
        }
        val client = (secondary as wk.d_2<*>)
        // Wraps one event record into a telemetry batch; the record carries the result code, both
        // timestamps and the extra code.
        val telemetry = n_2(
            0,
            Arrays.asList(
                k_2(
                    36301,
                    resultCode,
                    0,
                    startMillis,
                    endMillis,
                    null,
                    null,
                    0,
                    extraCode
                )
            )
        )
        val task =
            client.c(telemetry)
        // The listener receives the current elapsed time and this instance, and it is attached to
        // the task the client returns.
        val listener = d7.h_2(
            4,
            elapsedRealtime,
            this
        )
        task.m(listener)
    }
}
