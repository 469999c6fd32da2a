/*
 * Bundles several unrelated interface implementations into one class, and the constructor integer
 * `type` picks how getValue, toJson and fromJson behave. The companion's preset instances 23
 * through 29 read measurement flag values. Type 6 converts SessionBalanceRequest and type 14
 * converts Configuration to and from JSONObject, and any other type converts TwintSdkData. The
 * remaining instance members never read `type`, and the companion adds crash-report upload, style
 * and typeface creation, and ByteString builders from base64, hex, UTF-8 text or bytes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util5

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import androidx.camera.core.impl.n1_2
import androidx.core.view.u_2
import okio.BASE64
import okio.checkOffsetAndCount
import okio.ByteString
import callbacks.ReportCallback
import client.ClientConfig
import client.ClientSession
import client.HttpClient
import client.PayloadSerializer
import java.util.Arrays as ArrayUtils
import collections.ListUtils
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Configuration
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.TwintSdkData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.sessions.core.internal.data.model.SessionBalanceRequest
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.x7_2
import com.facebook.internal.instrument.InstrumentData as CrashReport
import encoding.HexDigits
import events.EventBus
import flags.FlagDefinitions
import app.measurement.PaymentMethodConverter
import androidx.compose.ui.text.font.FontWeight
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.support.util.AppHelpers as JsonUtils
import app.support.util.ModelUtils as ModelJson
import com.facebook.common.logging.FLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.facebook.internal.FetchedAppSettingsManager as RemoteSettings
import platform.ReportFileFilter
import com.facebook.internal.Utility as ReportingState
import com.facebook.internal.FacebookRequestErrorClassification as SettingsPolicy
import preconditions.Assertions
import kotlin.collections.IntIterator as IndexIterator
import com.facebook.internal.instrument.InstrumentUtility as ReportStorage
import results.Result
import com.facebook.FacebookSdk as SdkConfig
import model.ModelSerializer
import model.SerializableModel
import com.google.android.material.shape.ShapeAppearanceModel as Subscription
import com.google.android.material.R as MaterialR
import kotlin.text.Charsets as TextEncodings
import com.google.android.material.resources.MaterialResources as ThemeResources
import tracking.ResourceListener
import tracking.ResourceTracker
import tracking.TrackedResource
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as VersionSource
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as VersionCompareResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as VersionComparer

/**
 * `type` is fixed at construction. toJson and fromJson must be called on an instance whose type
 * matches the model, because each branch casts the model to the class it expects and a mismatch
 * throws ClassCastException.
 */
class AppUtils(val type: Int) : u_2, VersionComparer, ModelSerializer, EventBus,
    Result, ResourceListener, PaymentMethodConverter {
    /**
     * Indices up to 5 pass through and larger ones shift down by one, so 5 stays 5 and 6 also
     * becomes 5; adjustIndexDown undoes adjustIndexUp for every input.
     */
    override fun adjustIndexDown(index: Int): Int {
        return if (index <= 5) {
            index
        } else {
            index - 1
        }
    }

    /**
     * Indices up to 5 pass through and larger ones shift up by one, so 5 stays 5 and 6 becomes 7,
     * meaning no input yields 6.
     */
    override fun adjustIndexUp(index: Int): Int {
        return if (index <= 5) {
            index
        } else {
            index + 1
        }
    }

    /**
     * The remote version wins: zza is asked first, and any nonzero result sets selection 1 and
     * returns without calling zzb. Only when it is 0 is zzb read; a nonzero local version gives
     * selection -1, and if both are 0 the selection keeps whatever the new result object started
     * with.
     */
    override fun selectModule(
        context: Context,
        versionName: String,
        source: VersionSource
    ): VersionCompareResult {
        val playResult = VersionCompareResult()
        playResult.remoteVersion = source.zza(context, versionName, true)
        if (playResult.remoteVersion != 0) {
            playResult.selection = 1
            return playResult
        }
        playResult.localVersion = source.zzb(context, versionName)
        if (playResult.localVersion != 0) {
            playResult.selection = -1
        }
        return playResult
    }

    override fun getValue(): Any? {
        // The instance's type selects which measurement flag is read.
        when (this.type) {
            // Each branch casts b() to the flag's expected type, so a flag holding another type
            // throws ClassCastException.
            23 -> {
                val flagState = v7_2.v0.u0.u0
                val enabled: Boolean = x7_2.a.b() as Boolean
                return enabled
            }

            24 -> {
                val definitions = FlagDefinitions.all
                a7.v0.get()
                return c7_2.u0.b() as String?
            }

            25 -> {
                val definitions = FlagDefinitions.all
                a7.v0.get()
                // Types 25 and 26 cast to non-null Long, so a null flag value throws here, whereas
                // the nullable String casts of 24 and 28 let null through.
                return c7_2.Q.b() as Long
            }

            26 -> {
                val definitions = FlagDefinitions.all
                a7.v0.get()
                return c7_2.t0.b() as Long
            }

            27 -> {
                val definitions = FlagDefinitions.all
                k8_2.v0.get()
                return m8_2.c.b() as Double
            }

            28 -> {
                val definitions = FlagDefinitions.all
                a7.v0.get()
                return c7_2.D.b() as String?
            }

            else -> {
                val definitions = FlagDefinitions.all
                val flagState = s7_2.v0.u0.u0
                return u7_2.a.b() as Boolean
            }
        }
    }


    /**
     * The message lambda runs only when needed. Without a throwable, level 7 goes to Log.wtf and
     * every other level is handed to Log.println as is. With a throwable, only level 7 writes, and
     * levels outside 2–7 do not even evaluate the message.
     */
    fun logMessage(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
        if (throwable == null) {
            if (level == 7) {
                Log.wtf(tag, message())
            } else {
                Log.println(level, tag, message())
            }
        } else {
            when (level) {
                2, 3, 4, 5, 6 -> // Only the message is evaluated for these levels; nothing is written.
                    message()
                7 -> Log.wtf(tag, message(), throwable)
            }
        }
    }

    /**
     * putOpt skips null values, so absent fields are left out rather than written as JSON null;
     * fromJson's type 14 branch reads the same six keys back.
     */
    private fun json(model: Configuration): JSONObject {
        return try {
            JSONObject()
                .putOpt("merchantId", model.merchantId)
                .putOpt("gatewayMerchantId", model.gatewayMerchantId)
                .putOpt("intent", model.intent)
                .putOpt("koreanAuthenticationRequired", model.koreanAuthenticationRequired)
                .putOpt("clientId", model.clientId)
                .putOpt("scopeId", model.scopeId)
        } catch (e: JSONException) {
            throw ModelSerializationException(Configuration::class.java, e)
        }
    }

    /**
     * Warns through FLog under ResourceTracker's class. The two %x values are identity hash codes
     * of this listener and of the tracked element. The type is the resource's class name, or null
     * when getResource returns null.
     */
    override fun reportUnclosed(element: TrackedResource, stackTrace: Throwable?) {
        val resourceDescription: Any? = element.getResource()
        FLog.w(
            ResourceTracker::class.java,
            "Finalized without closing: %x %x (type = %s)",
            System.identityHashCode(this),
            System.identityHashCode(element),
            if (resourceDescription != null) resourceDescription.javaClass.name else null
        )
    }

    /**
     * This and the next two callbacks accept their events and do nothing.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, atStart: Boolean) {
    }

    override fun onStop() {
    }

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {
    }

    /**
     * Synchronized on this instance. Only settings already held for the current application id are
     * consulted; when that lookup returns null, the default error classification is returned
     * instead.
     */
    @Synchronized
    fun getCachedSettings(): SettingsPolicy {
        val appSettings = RemoteSettings.getAppSettingsWithoutQuery(SdkConfig.getApplicationId())
            ?: return SettingsPolicy.Companion.defaultErrorClassification
        return appSettings.errorClassification
    }

    /**
     * Each call builds a new HttpClient, PayloadSerializer and single-thread executor, and the
     * same settings object goes to both the client and the session. Nothing here shuts the
     * executor down; the returned session is its only holder.
     */
    fun buildClient(config: ClientConfig): ClientSession {
        val settings = config.settings
        val client = HttpClient(config.clientContext, config.clientKey, config.clientOptions, settings)
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        val serializer = PayloadSerializer(config.serializerConfig, config.serializerFormat, config.serializerModules)
        return ClientSession(
            client,
            config.appGroup,
            serializer,
            config.crashlytics,
            settings,
            executorService,
        )
    }


    companion object {
        @JvmField
        val BOOLEAN_FLAG = AppUtils(23)

        @JvmField
        val STRING_FLAG = AppUtils(24)

        @JvmField
        val LONG_FLAG = AppUtils(25)

        @JvmField
        val SECOND_LONG_FLAG = AppUtils(26)

        @JvmField
        val DOUBLE_FLAG = AppUtils(27)

        @JvmField
        val SECOND_STRING_FLAG = AppUtils(28)

        /**
         * 29 has no branch of its own in getValue and is served by its else branch.
         */
        @JvmField
        val SECOND_BOOLEAN_FLAG = AppUtils(29)

        /**
         * Does nothing while data processing is restricted. Otherwise it loads each report file
         * accepted by ReportFileFilter(3), treating a missing directory or failed listing as no
         * files, drops invalid reports and sorts the rest with n1_2(10). At most the first five
         * are sent under "crash_reports", while ReportCallback receives the full sorted list.
         */
        fun sendCrashReports() {
            if (ReportingState.isDataProcessingRestricted) return

            val crashDataFiles: Array<File> =
                ReportStorage.getInstrumentReportDir()?.listFiles(ReportFileFilter(3)) ?: arrayOf()
            val crashData: List<CrashReport> = ArrayList<CrashReport>(crashDataFiles.size).also { list ->
                crashDataFiles.forEach { file -> list.add(CrashReport.Builder.load(file)) }
            }.filter { it.isValid }
            val sortedReports: List<CrashReport> = ListUtils.sortedWith(crashData, n1_2(10))
            val maxCrashReportsToSend = 5

            ReportStorage.sendReports(
                "crash_reports",
                JSONArray().also { crashJSON ->
                    val indices: IndexIterator =
                        f_2.M(0, minOf(sortedReports.size, maxCrashReportsToSend)).iterator()
                    while (indices.hasNext()) {
                        crashJSON.put(sortedReports[indices.nextInt()])
                    }
                },
                ReportCallback(1, sortedReports),
            )
        }

        /**
         * Rejects styleResId 0 before any attribute is read, then reads insets, colors, stroke
         * width and shape appearance from fixed MaterialCalendarItem indices. After reading, it
         * checks that every inset is non-negative and returns an AppUtils of type 4.
         */
        fun createCalendarItemStyle(context: Context, styleResId: Int): AppUtils {
            Assertions.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0,
            )
            val attributes: TypedArray = context.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
            val start: Int = attributes.getDimensionPixelOffset(0, 0)
            val top: Int = attributes.getDimensionPixelOffset(2, 0)
            val end: Int = attributes.getDimensionPixelOffset(1, 0)
            val bottom: Int = attributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right and bottom, so index 1 supplies the right inset and
            // index 2 the top.
            val insets: Rect = Rect(start, top, end, bottom)
            val itemFillColor: ColorStateList? = ThemeResources.getColorStateList(context, attributes, 4)
            val itemStrokeColor: ColorStateList? = ThemeResources.getColorStateList(context, attributes, 9)
            val itemTextColor: ColorStateList? = ThemeResources.getColorStateList(context, attributes, 7)
            val itemStrokeWidth: Int = attributes.getDimensionPixelSize(8, 0)
            val shapeAppearanceResId: Int = attributes.getResourceId(5, 0)
            val shapeAppearanceOverlayResId: Int = attributes.getResourceId(6, 0)
            val shapeAppearanceModel =
                Subscription.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId).build()
            // Recycling must come after the last attribute read, because a recycled TypedArray may
            // not be used again.
            attributes.recycle()
            val style: AppUtils = AppUtils(4)
            Assertions.checkNonNegative(insets.left)
            Assertions.checkNonNegative(insets.top)
            Assertions.checkNonNegative(insets.right)
            Assertions.checkNonNegative(insets.bottom)
            return style
        }

        /**
         * Returns the shared DEFAULT only for NORMAL style, normal weight and a null or empty
         * family. Otherwise it builds from the named family, or DEFAULT when the family is null,
         * with the given weight and an italic flag. In that path `weight` must be non-null,
         * because `!!` throws NullPointerException on null.
         */
        fun createTypeface(fontFamily: String?, weight: FontWeight?, style: Int): Typeface {
            if (style == Typeface.NORMAL && weight == FontWeight.Normal && (fontFamily == null || fontFamily.isEmpty())) {
                return Typeface.DEFAULT
            }
            val baseTypeface = if (fontFamily == null) Typeface.DEFAULT else Typeface.create(fontFamily, Typeface.NORMAL)
            // A style of 1 requests italics.
            return Typeface.create(baseTypeface, weight!!.weight, style == 1)
        }

        /**
         * Accepts both the standard (+ /) and URL-safe (- _) alphabets and skips whitespace
         * anywhere. It returns null for any other character, including '=' before the trimmed
         * tail, and for a single dangling character.
         */
        fun decodeBase64(base64: String): ByteString? {
            val alphabet = BASE64
            var limit: Int = base64.length

            // Trailing padding and whitespace are trimmed first, so `limit` marks the last data
            // character.
            while (limit > 0) {
                val c: Char = base64[limit - 1]
                if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == ((9.toChar()))) {
                    limit--
                } else {
                    break
                }
            }

            // The output is sized at 6 bits per remaining character: 4 characters give 3 bytes and
            // 6 give 4. Interior whitespace inflates this estimate, and the excess is trimmed at
            // the end.
            val out: ByteArray = ByteArray((limit * 6L / 8L).toInt())
            var outCount: Int = 0
            var inCount: Int = 0

            var word: Int = 0
            var pos: Int = 0
            while (pos < limit) {
                val c: Char = base64[pos]
                val bits: Int
                when (c) {
                    in 'A'..'Z' -> {
                        bits = (c - 'A')
                    }

                    in 'a'..'z' -> {
                        bits = (c - 'a' + 26)
                    }

                    in '0'..'9' -> {
                        bits = (c - '0' + 52)
                    }

                    '+', '-' -> {
                        bits = 62
                    }

                    '/', '_' -> {
                        bits = 63
                    }

                    '\n', '\r', ' ', ((9.toChar())) -> {
                        pos++
                        continue
                    }

                    else -> {
                        return null // Encountered a character that wasn't valid base64.
                    }
                }

                // Each character shifts 6 bits in from the right. After every fourth character,
                // the low 24 bits hold three bytes, which are written high to low. Bits above
                // those are discarded by toByte.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }

            // Leftover characters: 2 carry 12 bits and give one byte, and 3 carry 18 bits and give
            // two. A single character carries only 6 bits, which cannot form a byte, so the input
            // is rejected.
            val lastWordChars: Int = inCount % 4
            when (lastWordChars) {
                1 -> {
                    return null
                }

                2 -> {
                    // Shifting left 12 and then right 16 keeps the upper 8 of the last 12 bits;
                    // the remaining 4 bits are dropped.
                    out[outCount++] = (((word shl 12) shr 16).toByte())
                }

                3 -> {
                    // Pads 18 bits out to 24 so the top two bytes can be taken as in a full group;
                    // the low byte is not written.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // Copies only when skipped whitespace left the buffer larger than the bytes written.
            val result = if (outCount == out.size) out else out.copyOf(outCount)
            return ByteString(result)
        }

        fun decodeHex(hex: String): ByteString {
            // An odd length throws IllegalArgumentException before any digit is decoded.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result: ByteArray = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // Pairs combine high nibble first: digits 10 and 15 give 10*16+15 = 175, which is
                // stored as the signed byte -81.
                val d1: Int = HexDigits.decodeDigit(hex.get(i * 2)) shl 4
                val d2: Int = HexDigits.decodeDigit(hex.get(i * 2 + 1))
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        fun fromUtf8(utf8: String): ByteString {
            // Keeps the original string in the utf8 field alongside its UTF-8 bytes, so the text
            // need not be decoded back from the bytes.
            val byteString = ByteString(utf8.toByteArray(TextEncodings.UTF_8))
            byteString.utf8 = utf8
            return byteString
        }

        /**
         * Copies the whole array, so later writes to `bytes` do not reach the result; the range
         * check covers 0 to size and therefore passes for any array.
         */
        fun fromBytes(bytes: ByteArray): ByteString {
            val empty = ByteString.EMPTY
            val byteCount = bytes.size
            checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
            return ByteString(ArrayUtils.copyOfRange(bytes, 0, byteCount))
        }
    }

    /**
     * Dispatches on `type` and casts the model to the class that branch expects.
     */
    override fun toJson(model: SerializableModel): JSONObject {
        when (this.type) {
            6 -> {
                val params = model as SessionBalanceRequest
                try {
                    // Nested paymentMethod and amount go through their own SERIALIZERs, and when
                    // serializeOrNull yields null, putOpt leaves the key out.
                    return JSONObject()
                        .putOpt("sessionData", params.sessionData)
                        .putOpt(
                            "paymentMethod",
                            ModelJson.serializeOrNull(params.paymentMethod, PaymentMethodDetails.SERIALIZER)
                        )
                        .putOpt("amount", ModelJson.serializeOrNull(params.amount, Amount.SERIALIZER))
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionBalanceRequest::class.java, e)
                }
            }

            14 -> {
                return this.json(model as Configuration)
            }

            else -> {
                // Every type other than 6 and 14 lands here and must be given a TwintSdkData,
                // including the flag types 23–29.
                val twintSdkData = model as TwintSdkData
                try {
                    return JSONObject()
                        .putOpt("token", twintSdkData.token)
                        .putOpt("isStored", twintSdkData.isStored)
                } catch (e: JSONException) {
                    throw ModelSerializationException(TwintSdkData::class.java, e)
                }
            }
        }
    }

    override fun fromJson(serialized: JSONObject): SerializableModel {
        when (this.type) {
            6 -> {
                try {
                    return SessionBalanceRequest(
                        JsonUtils.optString("sessionData", serialized) ?: "", ModelJson.parseObjectOrNull(
                            serialized.optJSONObject("paymentMethod"),
                            PaymentMethodDetails.SERIALIZER
                        ) as PaymentMethodDetails?, ModelJson.parseObjectOrNull(
                            serialized.optJSONObject("amount"),
                            Amount.SERIALIZER
                        ) as Amount?
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionBalanceRequest::class.java, e)
                }
            }

            14 -> {
                // Every field is read with optString, so none is required, and unlike the other
                // branches no JSONException is caught here.
                return Configuration(
                    JsonUtils.optString("merchantId", serialized),
                    JsonUtils.optString("gatewayMerchantId", serialized),
                    JsonUtils.optString("intent", serialized),
                    JsonUtils.optString("koreanAuthenticationRequired", serialized),
                    JsonUtils.optString("clientId", serialized),
                    JsonUtils.optString("scopeId", serialized)
                )
            }

            else -> {
                try {
                    // The token is required: getString throws JSONException when it is absent, and
                    // that exception is wrapped below. isStored defaults to false when missing.
                    return TwintSdkData(
                        serialized.getString("token"),
                        JsonUtils.optBoolean("isStored", serialized) ?: false
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(TwintSdkData::class.java, e)
                }
            }
        }
    }
}
