/*
 * Bundles several unrelated hook implementations in one class and picks its behaviour from the
 * integer kind fixed at construction: getValue, toJson and fromJson switch on it, and the other
 * overrides ignore it. toJson and fromJson are matching pairs for a given kind. They turn
 * EmptyResponse, SessionDetailsRequest, Item, GooglePayPaymentMethodModel or AnalyticsTrackError
 * into a JSONObject and back, wrapping a JSONException from their try blocks in
 * ModelSerializationException. createClient builds either a streaming client or a polling one, and
 * for polling it derives the first delay from the last poll time stored for the current context.
 * The companion holds shared instances for fixed kinds and stateless helpers for curve
 * interpolation, file moves and JSON text.
 */
package app.util

import actions.ActionHooks
import analytics.AnalyticsHooks
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.camera.core.ImageCaptureException
import androidx.sqlite.db.SupportSQLiteOpenHelper
import camera2.CameraCaptureRegistry
import client.ClientHooks
import com.adyen.checkout.components.core.Item
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackError
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.core.internal.data.model.EmptyResponse
import com.adyen.checkout.googlepay.internal.data.model.CardParameters
import com.adyen.checkout.googlepay.internal.data.model.GooglePayPaymentMethodModel
import com.adyen.checkout.googlepay.internal.data.model.PaymentMethodTokenizationSpecification
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsRequest
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorFactory as AnalyticsConnectorRegistrar
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.ConnectionInformation.ConnectionMode
import com.launchdarkly.sdk.android.i0_2
import com.launchdarkly.sdk.android.j0_2
import com.launchdarkly.sdk.android.l0
import com.launchdarkly.sdk.android.p_2
import com.launchdarkly.sdk.android.t_2
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import events.EventHooks
import app.flags.FlagListener
import flags.FlagSource
import app.flags.FlagValueProvider
import gestures.GestureHandler
import json.JsonValue
import jsonutil.JsonUtils
import jsonutil.ModelUtils
import lifecycle.Lifecycled
import model.ModelSerializer
import model.SerializableModel
import modules.ModuleLoader
import org.json.JSONException
import org.json.JSONObject
import app.measurement.ConfigKeys
import app.measurement.PaymentMethodConverter
import runtime.ClientSupport
import session.SessionEvent
import session.SessionHooks
import setup.SessionArgs
import storage.MapHolder
import store.SessionStore
import javax.inject.Provider
import tracking.TrackingHooks
import java.io.File
import java.util.Arrays
import java.util.Objects
import java.util.regex.Pattern

/**
 * kind is read only by getValue, toJson and fromJson, so one instance answers for a single kind. A
 * kind with no branch of its own falls to the else branch of each switch.
 */
class MultiPurposeAdapter(@JvmField val kind: Int) :
    SessionHooks,
    Lifecycled,
    ModelSerializer,
    FlagValueProvider,
    FlagSource,
    ClientHooks,
    EventHooks,
    ActionHooks,
    TrackingHooks,
    AnalyticsHooks,
    ModuleLoader,
    PaymentMethodConverter {

    /**
     * Always uses kind 22, which has no branch of its own in any switch. It reads the touch slop
     * and builds a GestureDetector whose GestureHandler is given 1 and this adapter, but neither
     * object is kept in a field.
     */
    constructor(
        context: Context,
        v4Coordinator: Provider<*>) : this(22) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureHandler(1, this))
    }

    companion object {
        /**
         * Shared instances for kinds 14, 16 and 24 to 29. Kinds 14, 16 and 29 reach the else
         * branches of getValue, toJson and fromJson.
         */
        @JvmField val fourteenKindFactory = MultiPurposeAdapter(14)
        @JvmField val sixteenKindFactory = MultiPurposeAdapter(16)
        @JvmField val twentyFourKindFactory = MultiPurposeAdapter(24)
        @JvmField val twentyFiveKindFactory = MultiPurposeAdapter(25)
        @JvmField val twentySixKindFactory = MultiPurposeAdapter(26)
        @JvmField val twentySevenKindFactory = MultiPurposeAdapter(27)
        @JvmField val twentyEightKindFactory = MultiPurposeAdapter(28)
        @JvmField val twentyNineKindFactory = MultiPurposeAdapter(29)

        // Piecewise-linear lookup of |x| in xPoints, mirrored for the sign of x;
        // past the last point the last slope through the origin is used.
        fun interpolate(x: Float, xPoints: FloatArray?, yPoints: FloatArray): Float {
            val magnitude = Math.abs(x)
            val sign = Math.signum(x)
            // xPoints must be sorted ascending for binarySearch. A hit returns its index, and a
            // miss returns -(insertion point) - 1, which the next lines undo.
            val index = Arrays.binarySearch(xPoints, magnitude)
            if (index >= 0) {
                return sign * yPoints[index]
            }
            // Example with xPoints [1,2,4], yPoints [10,20,30] and x = -3: the search returns -3,
            // so insertIndex is 2 and lowerIndex is 1. The result is then -(20 + 10 * 0.5) = -25.
            val insertIndex = -index - 1
            val lowerIndex = insertIndex - 1
            // Past the last point the curve continues on the line from the origin through the last
            // point. Multiplying by the signed x keeps the sign, so x = 5 gives 30 / 4 * 5 = 37.5,
            // and a last x of 0 yields 0 instead of dividing by zero.
            if (lowerIndex >= xPoints!!.size - 1) {
                val largestX = xPoints[xPoints.size - 1]
                val largestY = yPoints[xPoints.size - 1]
                return if (largestX == 0f) 0f else largestY / largestX * x
            }
            var x0 = 0f
            var y0 = 0f
            val x1: Float
            val y1: Float
            // Below the first point the segment starts at the origin with x0 and y0 left at 0, so
            // x = 0.5 gives 0 + 10 * 0.5 = 5.
            if (lowerIndex == -1) {
                x1 = xPoints[0]
                y1 = yPoints[0]
            } else {
                x0 = xPoints[lowerIndex]
                x1 = xPoints[insertIndex]
                y0 = yPoints[lowerIndex]
                y1 = yPoints[insertIndex]
            }
            val deltaX = x1 - x0
            val deltaY = y1 - y0
            // Equal neighbouring x values give t = 0 instead of dividing by zero, and t is clamped
            // to [0, 1] so the result stays between y0 and y1.
            val t = if (x0 == x1) 0f else (magnitude - x0) / deltaX
            return sign * (y0 + deltaY * Math.max(0f, Math.min(1f, t)))

        }

        /**
         * File.renameTo may fail when the target exists on some platforms, so any old output file
         * is deleted first. A failed rename, for example across file systems, is reported as
         * ImageCaptureException with ERROR_FILE_IO. On success the method returns a file-scheme
         * Uri for the output file.
         */
        @Throws(ImageCaptureException::class)
        fun moveFileToUri(sourceFile: File, outputFile: File): Uri {
            if (outputFile.exists()) {
                outputFile.delete()
            }
            if (!sourceFile.renameTo(outputFile)) {
                throw ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_FILE_IO, "Failed to overwrite the file: " + outputFile.absolutePath, null)
            }
            return Uri.fromFile(outputFile)
        }

        /**
         * Null input gives null, and unparseable text is logged and gives JsonValue.NULL, so
         * callers can tell missing text from bad text.
         */
        fun parseJsonValue(json: String?): JsonValue? {
            if (json == null) {
                return null
            }
            try {
                return JsonValue.parseString(json)
            } catch (e: JsonException) {
                UALog.e(e, "Unable to parse json value: $json")
                return JsonValue.NULL
            }

        }

        /**
         * Null input stays null, and any other value is rendered through toString(false).
         */
        fun toJsonString(value: JsonValue?): String? {
            return value?.toString(false)
        }
    }

    override fun onStart() {}

    /**
     * Each SessionArgs field is cast to the type SessionStore needs, so a field of another type
     * throws ClassCastException here.
     */
    override fun createSessionStore(args: SessionArgs): SupportSQLiteOpenHelper {
        return SessionStore(args.context as Context, args.sessionName as String, args.scope as SupportSQLiteOpenHelper.Callback, args.first, args.second)
    }

    /**
     * Always returns null, whatever state the adapter has.
     */
    override fun getSessionId(): String? {
        return null
    }

    override fun onEvent(s: String, l: Long) {}

    override fun fetchConnector(registry: CameraCaptureRegistry): Any {
        return AnalyticsConnectorRegistrar.zza(registry)
    }

    /**
     * A null argument or one that is not a MutableList fails the cast and throws, and nothing is
     * cleared.
     */
    override fun clearList(any: Any?) {
        (any as MutableList<*>).clear()
    }

    /**
     * Kind 24 returns a Boolean and kinds 25 and 26 return a Long. Kinds 27, 28 and every other
     * kind return the Long narrowed with toInt, which keeps only the low 32 bits, so 4294967297L
     * becomes 1. Every branch except 24 calls a7.v0.get() before reading its value.
     */
    override fun getValue(): Any? {
        when (kind) {
            24 -> {
                val keys = ConfigKeys.keys
                val flags = i9_2.v0.u0.u0 as j9_2
                val booleanFlag = k9_2.a.b() as Boolean
                return booleanFlag
            }
            25 -> {
                val keys = ConfigKeys.keys
                a7.v0.get()
                val longFlag = c7_2.T.b() as Long
                return longFlag
            }
            26 -> {
                val keys = ConfigKeys.keys
                a7.v0.get()
                val longFlag = c7_2.v0.b() as Long
                return longFlag
            }
            27 -> {
                val keys = ConfigKeys.keys
                a7.v0.get()
                return (c7_2.o.b() as Long).toInt()
            }
            28 -> {
                val keys = ConfigKeys.keys
                a7.v0.get()
                return (c7_2.d.b() as Long).toInt()
            }
            else -> {
                val keys = ConfigKeys.keys
                a7.v0.get()
                return (c7_2.r0.b() as Long).toInt()
            }
        }
    }

    /**
     * Returns true or throws, because System.loadLibrary reports failure with
     * UnsatisfiedLinkError. It never returns false.
     */
    override fun loadNativeLibrary(s: String): Boolean {
        System.loadLibrary(s)
        return true
    }

    /**
     * The model must be the class that matches kind, or the cast throws ClassCastException. putOpt
     * leaves out null values, so absent fields are missing from the output instead of being
     * written as JSON null. Kind 4 returns an empty object whatever the model holds.
     */
    override fun toJson(modelObject: SerializableModel): JSONObject {
        when (kind) {
            4 -> {
                modelObject as EmptyResponse
                return JSONObject()
            }
            7 -> {
                val request = modelObject as SessionDetailsRequest
                val jSONObject = JSONObject()
                try {
                    jSONObject.putOpt("sessionData", request.sessionData)
                    jSONObject.putOpt("paymentData", request.paymentData)
                    jSONObject.putOpt("details", request.details)
                    return jSONObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionDetailsRequest::class.java, e)
                }

            }
            15 -> {
                val item = modelObject as Item
                try {
                    val jSONObject = JSONObject()
                    jSONObject.putOpt("id", item.id)
                    jSONObject.putOpt("name", item.name)
                    return jSONObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(Item::class.java, e)
                }
            }
            17 -> {
                val model = modelObject as GooglePayPaymentMethodModel
                try {
                    val jSONObject = JSONObject()
                    jSONObject.putOpt("type", model.type)
                    jSONObject.putOpt("parameters", ModelUtils.serializeOpt(model.parameters, CardParameters.SERIALIZER))
                    // Nested models go through their own SERIALIZER, and ModelUtils.serializeOpt
                    // is the step that handles an absent value.
                    jSONObject.putOpt("tokenizationSpecification",
                        ModelUtils.serializeOpt(model.tokenizationSpecification,
                            PaymentMethodTokenizationSpecification.SERIALIZER))
                    return jSONObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(GooglePayPaymentMethodModel::class.java, e)
                }
            }
            else -> {
                val error = modelObject as AnalyticsTrackError
                try {
                    val jSONObject = JSONObject()
                    // id is the only field written with put, which matches fromJson, where id is
                    // the only field read with getString.
                    jSONObject.put("id", error.id)
                    jSONObject.putOpt("timestamp", error.timestamp)
                    jSONObject.putOpt("component", error.component)
                    jSONObject.putOpt("errorType", error.errorType)
                    jSONObject.putOpt("code", error.code)
                    jSONObject.putOpt("target", error.target)
                    jSONObject.putOpt("message", error.message)
                    return jSONObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsTrackError::class.java, e)
                }
            }
        }
    }

    /**
     * Background polling is set to 3600000 ms, one hour, and reconnect time to 1000 ms, one
     * second, with streaming left enabled.
     */
    override fun flagValue(): LDValue {
        val builder = com.launchdarkly.sdk.o_2()
        builder.f("streamingDisabled", false)
        builder.b("backgroundPollingIntervalMillis", 3600000)
        builder.b("reconnectTimeMillis", 1000)
        return builder.a()
    }

    override fun flush(event: SessionEvent) {
        event.flush()
    }

    /**
     * Reverses toJson for the same kind. A JSONException inside kind 7 and inside the else branch
     * is wrapped in ModelSerializationException, and kinds 15 and 17 have no such wrapping.
     */
    @Throws(JSONException::class)
    override fun fromJson(obj: JSONObject): SerializableModel {
        when (kind) {
            4 -> return EmptyResponse()
            7 -> {
                try {
                    val sessionData = JsonUtils.getStringOrNull("sessionData", obj)
                    // A missing sessionData becomes an empty string, while paymentData and details
                    // may stay null.
                    val optString = sessionData ?: ""
                    val optString2 = JsonUtils.getStringOrNull("paymentData", obj)
                    val optJSONObject = obj.optJSONObject("details")
                    return SessionDetailsRequest(optString, optString2, optJSONObject)
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionDetailsRequest::class.java, e)
                }

            }
            15 -> {
                val id = JsonUtils.getStringOrNull("id", obj)
                val name = JsonUtils.getStringOrNull("name", obj)
                return Item(id, name)
            }
            17 -> {
                val model = GooglePayPaymentMethodModel()
                model.type = JsonUtils.getStringOrNull("type", obj)
                model.parameters = ModelUtils.deserializeOpt(obj.optJSONObject("parameters"),
                    CardParameters.SERIALIZER) as CardParameters?
                model.tokenizationSpecification = ModelUtils.deserializeOpt(obj.optJSONObject("tokenizationSpecification"),
                    PaymentMethodTokenizationSpecification.SERIALIZER) as PaymentMethodTokenizationSpecification?
                return model
            }
            else -> {
                try {
                    // getString throws JSONException when id is missing, so an error record
                    // without an id fails as a ModelSerializationException. The other fields may
                    // be null.
                    val id = obj.getString("id")
                    val timestamp = JsonUtils.getLongOrNull("timestamp", obj)
                    val component = JsonUtils.getStringOrNull("component", obj)
                    val errorType = JsonUtils.getStringOrNull("errorType", obj)
                    val code = JsonUtils.getStringOrNull("code", obj)
                    val target = JsonUtils.getStringOrNull("target", obj)
                    val message = JsonUtils.getStringOrNull("message", obj)
                    return AnalyticsTrackError(id, timestamp, component, errorType, code, target, message)
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsTrackError::class.java, e)
                }
            }
        }
    }

    override fun onCleared(event: SessionEvent) {}

    /**
     * Returns a streaming client when config.b is false, and otherwise a polling client whose
     * interval is one hour in both polling modes.
     */
    fun createClient(config: com.launchdarkly.sdk.j_2): Any {
        val background = config.b
        val clientEnv = config.g as p_2
        if (!background) {
            // The mode is set on the environment before the l0 client is built with it.
            clientEnv.h(ConnectionMode.STREAMING)
            val context1 = com.launchdarkly.sdk.android.j_2.c(config)
            val ldContext = config.h as LDContext
            return l0(config, ldContext, clientEnv, context1.m)
        }
        val options = com.launchdarkly.sdk.android.l_2()
        options.u0 = 3600000
        options.v0 = 3600000
        val context = com.launchdarkly.sdk.android.j_2.c(config)
        val ldcontext = context.h as LDContext
        val ldEnv = context.g as p_2
        val innerBackground = context.b
        // context.b selects both the connection mode and which of the two interval fields is used.
        // Both fields hold 3600000 here.
        ldEnv.h(if (innerBackground) ConnectionMode.BACKGROUND_POLLING else ConnectionMode.POLLING)
        val intervalMillis = if (innerBackground) options.u0 else options.v0
        val clientEnv1 = context.p
        com.launchdarkly.sdk.android.j_2.d(clientEnv1)
        val pattern: Pattern = i0_2.a
        val contextKey = i0_2.c(ldcontext.fullyQualifiedKey)
        val contextHash = i0_2.c(com.launchdarkly.sdk.json.b.a.i(ldcontext))
        val holder = clientEnv1.v0 as MapHolder
        // The stored string under the key derived from contextKey must equal the hash of the
        // current context before its saved poll time is trusted. Objects.equals treats two nulls
        // as equal.
        val matches = Objects.equals(holder.readString(clientEnv1.u0 as String, MapHolder.keyFor(holder, contextKey)), contextHash)
        var lastPollMillis: Long? = null
        // Look up the last poll time stored for this context, if the stored data belongs to it
        if (matches) {
            val iterator = clientEnv1.d().a.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as t_2
                if (entry.a.equals(contextKey)) {
                    lastPollMillis = entry.b
                    break
                }
            }
        }
        // Without a stored time the last poll counts as 0, so elapsed is the whole epoch time,
        // which exceeds the interval and makes the first poll start at once.
        val lastPoll = lastPollMillis ?: 0L
        val elapsed = System.currentTimeMillis() - lastPoll
        val interval = intervalMillis.toLong()
        // Example: with a 3600000 ms interval and a last poll 600000 ms ago, the first poll waits
        // 3000000 ms. A poll more than an hour ago gives 0.
        val initialDelay = Math.max(interval - elapsed, 0L)
        val context2 = context.h as LDContext
        val clientEnv2 = context.g as p_2
        val dataSource = context.m
        com.launchdarkly.sdk.android.j_2.d(context.n)
        val clientOptions = context.o
        com.launchdarkly.sdk.android.j_2.d(clientOptions)
        val support = config.e as ClientSupport
        // The polling client takes the computed initial delay and then repeats at the full
        // interval.
        return j0_2(context2, clientEnv2, initialDelay, interval, dataSource, clientOptions, support) as FlagListener
    }
}
