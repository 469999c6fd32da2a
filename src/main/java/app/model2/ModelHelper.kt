/*
 * ModelHelper bundles several unrelated interface implementations into one class, and its integer
 * kind chooses the branch taken by get, serialize, deserialize and toString. Other members ignore
 * kind: closing resources, module version lookup, Airship autopilot startup, building Settings
 * from JSON, and text offset mapping. The companion holds preset instances for the value kinds, a
 * lazily created shared instance, and two helpers that keep a time-ordered linked queue of
 * AsyncTimeout nodes. That queue uses shared static state in AsyncTimeout (head, condition).
 * awaitTimeout dereferences head with !!, so scheduleTimeout must have run at least once first.
 */
package app.model2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import autopilot.AutopilotReadyCallback
import autopilot.InstanceState
import cache.CacheKeyUpdater
import callbacks.ForwardingCallback
import com.adyen.checkout.card.internal.data.model.Brand
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.BalanceResult
import com.adyen.checkout.components.core.action.Threeds2Action
import com.adyen.checkout.components.core.action.Threeds2FingerprintAction
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.core.exception.ModelSerializationException
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.tasks.Tasks
import com.urbanairship.Airship
import com.urbanairship.Autopilot
import features.FeatureFlags
import flags.FlagSupplier
import io.Closeables
import json.JsonUtils
import json.ModelUtils
import lifecycle.ApplicationTracker
import loader.ModuleVersions
import loader.VersionSource
import loader.WatchdogThread
import mapping.IndexMapper
import model.ModelSerializer
import model.SerializableModel
import org.json.JSONException
import org.json.JSONObject
import provider.ValueProvider
import runtime.ContextKey
import sessions.ScopedEvent
import settings.Settings
import settings.SettingsJsonTransform
import tasks.SuccessContinuation
import tasks.Task
import text.OffsetMapping
import time.CurrentTimeProvider
import timeout.AsyncTimeout
import worker.ScopedWorker
import java.io.Closeable
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction. Methods that do not switch on it behave the same for every
 * instance.
 */
class ModelHelper(@JvmField val kind: Int) :
    Releaser<Closeable>,
    ScopedWorker,
    SuccessContinuation<Void?, Boolean>,
    VersionSource,
    ModelSerializer<SerializableModel>,
    CacheKeyUpdater<Any?>,
    SettingsJsonTransform,
    OffsetMapping,
    IndexMapper,
    ContextKey,
    ValueProvider,
    FlagSupplier<Any?> {

    /**
     * An IOException from closing is caught and dropped, so release never passes one to its
     * caller.
     */
    override fun release(value: Closeable) {
        try {
            Closeables.close(value)
        } catch (e: IOException) {
        }
    }

    // Nothing is added to the cache key.
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * Both version lookups hand their arguments straight to ModuleVersions and add nothing.
     */
    override fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int {
        return ModuleVersions.getRemoteVersion(context, moduleId, forceStaging)
    }

    override fun getLocalVersion(context: Context, moduleId: String): Int {
        return ModuleVersions.getLocalVersion(context, moduleId)
    }

    /**
     * This method and startAutopilot synchronize on the same instance, so concurrent init calls on
     * one helper run one after another.
     */
    @Synchronized
    fun init(application: Application) {
        startAutopilot(application)
    }

    /**
     * Each numbered branch first evaluates a holder expression, then reads a value with b() and
     * casts it to the type that kind returns. Kind 29 and every kind not listed, including 0 from
     * getInstance, take the else branch.
     */
    override fun get(): Any? {
        when (kind) {
            23 -> {
                // The cast's result is unused, but it still throws ClassCastException if the field
                // holds another type.
                m7_2.v0.u0.u0 as n7_2
                return o7_2.a.b() as Boolean
            }
            24 -> {
                a7.v0.get()
                // toInt keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps instead of
                // being clamped.
                return (c7_2.r.b() as Long).toInt()
            }
            25 -> {
                a7.v0.get()
                return c7_2.R.b() as Long
            }
            26 -> {
                a7.v0.get()
                return c7_2.h.b() as String?
            }
            27 -> {
                k8_2.v0.get()
                return (m8_2.d.b() as Long).toInt()
            }
            28 -> {
                a7.v0.get()
                return c7_2.j.b() as Long
            }
            else -> {
                s7_2.v0.u0.u0 as t7_2
                return u7_2.b.b() as Boolean
            }
        }
    }

    /**
     * The cast throws ClassCastException if applicationContext is not an Application. Unlike the
     * other init, this overload is not synchronized itself and relies on startAutopilot's lock.
     */
    fun init(context: Context) {
        startAutopilot(context.applicationContext as Application)
    }

    /**
     * Kinds 6, 14 and 16 have their own layouts, and any other kind is treated as a
     * StatusResponse. putOpt skips null values, so null fields are left out of the JSON rather
     * than written as null.
     */
    override fun serialize(modelObject: SerializableModel): JSONObject {
        when (kind) {
            6 -> {
                val brand = modelObject as Brand
                val json = JSONObject()
                try {
                    json.putOpt("brand", brand.brand)
                    json.putOpt("enableLuhnCheck", brand.enableLuhnCheck)
                    json.putOpt("supported", brand.supported)
                    json.putOpt("cvcPolicy", brand.cvcPolicy)
                    json.putOpt("expiryDatePolicy", brand.expiryDatePolicy)
                    json.putOpt("expiryDatePolicy", brand.expiryDatePolicy)
                    json.putOpt("panLength", brand.panLength)
                    json.putOpt("paymentMethodVariant", brand.paymentMethodVariant)
                    // The key localeBrand holds the localizedBrand field and matches the key that
                    // deserialize reads back.
                    json.putOpt("localeBrand", brand.localizedBrand)
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(Brand::class.java, e)
                }
            }
            14 -> {
                val result = modelObject as BalanceResult
                val json = JSONObject()
                try {
                    val balance = result.balance
                    val serializer = Amount.SERIALIZER
                    // Both amounts go through Amount.SERIALIZER, so their nested layout is defined
                    // there.
                    json.putOpt("balance", ModelUtils.serializeOpt(balance, serializer))
                    json.putOpt("transactionLimit", ModelUtils.serializeOpt(result.transactionLimit, serializer))
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(BalanceResult::class.java, e)
                }
            }
            16 -> {
                val action = modelObject as Threeds2FingerprintAction
                try {
                    val json = JSONObject()
                    json.putOpt("type", action.type)
                    json.putOpt("paymentData", action.paymentData)
                    json.putOpt("paymentMethodType", action.paymentMethodType)
                    json.putOpt("token", action.token)
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(Threeds2FingerprintAction::class.java, e)
                }
            }
            else -> {
                // A model that is not a StatusResponse fails this cast with ClassCastException
                // before any JSON is built.
                val response = modelObject as StatusResponse
                try {
                    val json = JSONObject()
                    json.putOpt("type", response.type)
                    json.putOpt("payload", response.payload)
                    json.putOpt("resultCode", response.resultCode)
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(StatusResponse::class.java, e)
                }
            }
        }
    }

    // Shifts offsets past the fourth character back by one.
    override fun toOriginalOffset(offset: Int): Int {
        // Offsets 0 to 3 pass through unchanged. For example, 5 maps to 4 and 4 maps to 3, which
        // inverts toTransformedOffset for every offset.
        if (offset <= 3) {
            return offset
        }
        return offset - 1
    }

    /**
     * Reads the com.urbanairship.autopilot manifest meta-data once, creates the named Autopilot
     * class by reflection, and starts Airship with it. Returns at once while the Airship state is
     * anything other than TAKEOFF_NOT_CALLED.
     */
    @Synchronized
    fun startAutopilot(application: Application) {
        if (Airship.h() != InstanceState.TAKEOFF_NOT_CALLED) {
            return
        }
        ApplicationTracker.init(application)
        // Autopilot.b records that the manifest lookup has finished. Autopilot.c holds the
        // instance it produced until that instance is handed off below.
        if (!Autopilot.b) {
            val metaData: BaseBundle? = try {
                val applicationInfo = application.packageManager
                    .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                applicationInfo.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                // These early returns leave Autopilot.b false, so the next call reads the
                // meta-data again.
                return
            }
            if (metaData == null) {
                return
            }
            val className = metaData.getString("com.urbanairship.autopilot")
            val autopilot: Autopilot? = if (className != null) {
                try {
                    // The class needs a no-argument constructor. Of the reflection errors, only
                    // these three are turned into a null autopilot.
                    Class.forName(className).getDeclaredConstructor().newInstance() as Autopilot
                } catch (e: ClassNotFoundException) {
                    null
                } catch (e: InstantiationException) {
                    null
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
            // A null result is stored too, and b is set, so a missing or failed class is not
            // looked up again.
            Autopilot.c = autopilot
            Autopilot.b = true
        }
        if (Autopilot.c == null) {
            return
        }
        Airship.k()
        val readyCallback = AutopilotReadyCallback(Autopilot.c, application)
        Airship.a(application, null, ForwardingCallback(21, readyCallback))
        // Clearing c makes any later call stop at the null check above, so the callback is
        // registered once per stored instance.
        Autopilot.c = null
    }

    @Throws(JSONException::class)
    override fun deserialize(jsonObject: JSONObject): SerializableModel {
        when (kind) {
            6 -> try {
                val brand = JsonUtils.getStringOrNull("brand", jsonObject)
                val enableLuhnCheck = JsonUtils.getBooleanOrNull("enableLuhnCheck", jsonObject)
                val supported = JsonUtils.getBooleanOrNull("supported", jsonObject)
                val cvcPolicy = JsonUtils.getStringOrNull("cvcPolicy", jsonObject)
                val expiryDatePolicy = JsonUtils.getStringOrNull("expiryDatePolicy", jsonObject)
                val panLength = JsonUtils.getIntOrNull("panLength", jsonObject)
                val paymentMethodVariant = JsonUtils.getStringOrNull("paymentMethodVariant", jsonObject)
                val localeBrand = JsonUtils.getStringOrNull("localeBrand", jsonObject)
                return Brand(
                    brand,
                    enableLuhnCheck,
                    supported,
                    cvcPolicy,
                    expiryDatePolicy,
                    panLength,
                    paymentMethodVariant,
                    localeBrand
                )
            } catch (e: JSONException) {
                throw ModelSerializationException(Brand::class.java, e)
            }
            14 -> {
                val balanceJson = jsonObject.optJSONObject("balance")
                val serializer = Amount.SERIALIZER
                // balance is required, and the elvis throws CheckoutException when no Amount comes
                // back. transactionLimit may stay null.
                val balance = ModelUtils.deserializeOpt(balanceJson, serializer) as Amount?
                    ?: throw CheckoutException("Balance not found", null)
                val transactionLimit =
                    ModelUtils.deserializeOpt(jsonObject.optJSONObject("transactionLimit"), serializer) as Amount?
                return BalanceResult(balance, transactionLimit)
            }
            16 -> try {
                val token = JsonUtils.getStringOrNull("token", jsonObject)
                val type = JsonUtils.getStringOrNull("type", jsonObject)
                val paymentData = JsonUtils.getStringOrNull("paymentData", jsonObject)
                val paymentMethodType = JsonUtils.getStringOrNull("paymentMethodType", jsonObject)
                // token is read first, but the constructor takes type, paymentData,
                // paymentMethodType and token in that order.
                return Threeds2FingerprintAction(type, paymentData, paymentMethodType, token)
            } catch (e: JSONException) {
                throw ModelSerializationException(Threeds2Action::class.java, e)
            }
            else -> {
                val type = JsonUtils.getStringOrNull("type", jsonObject)
                val payload = JsonUtils.getStringOrNull("payload", jsonObject)
                val resultCode = JsonUtils.getStringOrNull("resultCode", jsonObject)
                return StatusResponse(type, payload, resultCode)
            }
        }
    }

    @Throws(JSONException::class)
    override fun buildFromJson(timeProvider: CurrentTimeProvider, json: JSONObject): Settings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: ScopedEvent
        if (json.has("session")) {
            // max_custom_exception_events defaults to 8, and the second ScopedEvent argument is
            // always 5. A session value that is not an object makes getJSONObject throw.
            val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionData = ScopedEvent(maxCustomExceptionEvents, 5)
        } else {
            // A fresh, empty JSONObject has no keys, so this always yields 8.
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionData = ScopedEvent(maxCustomExceptionEvents, 5)
        }
        // features is required, and a missing key throws JSONException out of this method.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // Without expires_at, the cache duration in seconds is added to the current time. The
            // default 3600 gives now plus 3,600,000 ms. An expires_at value is used as given.
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return Settings(expiresAt, sessionData, featureFlags, uploadRatePerMinute, backoffBase, backoffStepDurationSeconds)
    }

    /**
     * Ignores its input and returns an already completed task holding TRUE.
     */
    override fun then(value: Void?): Task<Boolean> = Tasks.forResult(java.lang.Boolean.TRUE)

    // Shifts offsets past the fourth character forward by one.
    override fun toTransformedOffset(offset: Int): Int {
        // For example, 4 maps to 5 and 3 stays 3, so no transformed offset is ever 4.
        if (offset <= 3) {
            return offset
        }
        return offset + 1
    }

    /**
     * Only kind 17 gets a fixed name; other kinds use the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Public and mutable, so getInstance returns whatever was stored here last, and creates a
         * kind 0 helper only while it is null.
         */
        @JvmField
        var instance: ModelHelper? = null

        /**
         * These presets select the typed branches of get. BOOLEAN_FLAG_TYPE's kind 29 reaches the
         * else branch.
         */
        @JvmField
        val BOOLEAN_TRUE_TYPE = ModelHelper(23)

        @JvmField
        val INT_SIZE_TYPE = ModelHelper(24)

        @JvmField
        val LONG_LIMIT_TYPE = ModelHelper(25)

        @JvmField
        val STRING_VALUE_TYPE = ModelHelper(26)

        @JvmField
        val INT_COUNT_TYPE = ModelHelper(27)

        @JvmField
        val LONG_DURATION_TYPE = ModelHelper(28)

        @JvmField
        val BOOLEAN_FLAG_TYPE = ModelHelper(29)

        /** Inserts [node] into the queue of pending timeouts, ordered by time remaining. */
        @JvmStatic
        fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the head sentinel and starts a daemon watchdog thread. The
            // head never holds a timeout itself.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                val watchdog: Thread = WatchdogThread("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline, the earlier one wins. For example, a 5 s timeout
            // and a deadline 2 s away give now plus 2 s.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                // A zero timeout without a deadline is not allowed and raises AssertionError.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            val remainingNanos = node.timeoutAt - now
            var previous = AsyncTimeout.head!!
            var next: AsyncTimeout?
            while (true) {
                next = previous.next
                // The comparison is strict, so a node with the same remaining time goes after the
                // nodes already queued.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                previous = next
            }
            node.next = next
            previous.next = node
            // Wake the watchdog when the new node became the first in line.
            if (previous === AsyncTimeout.head) {
                AsyncTimeout.condition.signal()
            }
        }

        /**
         * Removes and returns the first timed out node, returns the head when the queue
         * stayed empty for the idle period, or null after waiting.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // The first node after head is always the earliest due, because scheduleTimeout keeps
            // the list ordered.
            val node = AsyncTimeout.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                if (AsyncTimeout.head!!.next == null &&
                    System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS
                ) {
                    // Returning the head sentinel tells the caller that the queue stayed empty for
                    // the whole idle period.
                    return AsyncTimeout.head
                }
                return null
            }
            val now = System.nanoTime()
            val waitNanos = node.timeoutAt - now
            // If the first node is not yet due, this waits for it and returns null, so the caller
            // checks again after any wake-up or new insertion.
            if (waitNanos > 0L) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            AsyncTimeout.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ModelHelper {
            // The companion's lock guards the check and the assignment, so concurrent calls create
            // at most one instance while it is null.
            if (instance == null) {
                instance = ModelHelper(0)
            }
            return instance!!
        }
    }
}
