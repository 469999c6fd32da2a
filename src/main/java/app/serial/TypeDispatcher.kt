/*
 * Serializes checkout models to and from JSON and reads configuration values, picking the branch
 * in each case from the integer type code fixed when the instance is built. serialize and
 * deserialize map codes 20, 13, 15, 16, 17, 3 and 7 to specific model classes and treat any other
 * code as an analytics log entry. getValue maps codes 24 through 28 to fixed entries and sends any
 * other code to a fallback. The remaining members never read the code: they collapse stack frames,
 * create hashers, read sort keys, supply loggers and build image-error maps. The companion holds a
 * lazily created shared instance with code 0, preset value sources and static text helpers, where
 * deleteSpansAtCursor works out a range, sometimes through the code-point walker, and then deletes
 * whole atomic spans.
 */
package app.serial

import android.content.Context
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import app.action.ActionFactory
import app.analytics.AnalyticsEvent
import app.analytics.ImageErrorKey
import app.collections.MapUtils
import app.editor.EditorBatch
import app.hash.MessageDigestHasher
import app.intercept.Interceptor
import app.lifecycle.Lifecycled
import app.measurement.ConfigKeys
import app.measurement.PaymentMethodConverter
import app.model.ModelSerializer
import model.SerializableModel
import app.observe.Observable
import app.serial2.Hashable
import app.sort.Sortable
import app.span.AtomicSpan
import jsonutil.JsonUtils
import app.support.util.ModelUtils
import app.validation.Validator
import com.adyen.checkout.adyen3ds2.internal.data.model.FingerprintToken
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.OrderResponse
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackLog
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.ShippingAddressParameters
import com.adyen.checkout.googlepay.SoftwareInfo
import com.adyen.checkout.googlepay.internal.data.model.GooglePayPaymentMethodModel
import com.adyen.checkout.googlepay.internal.data.model.PaymentDataRequestModel
import com.adyen.checkout.googlepay.internal.data.model.TransactionInfoModel
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import com.adyen.checkout.sessions.core.SessionSetupInstallmentOptions
import com.adyen.checkout.sessions.core.internal.data.model.SessionDisableTokenRequest
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.launchdarkly.sdk.android.h0_2
import logging.Logger2
import logging.LoggerFactory
import org.json.JSONException
import org.json.JSONObject
import tracking.ApiResultHandler
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.max
import kotlin.math.min

/**
 * Only getValue, serialize and deserialize read type, and it is a val, so each instance handles
 * exactly one model class or value and a different code needs a different instance. With the
 * default 0, getValue takes its fallback branch and both serializers treat every model as an
 * analytics log entry.
 */
class TypeDispatcher(val type: Int = 0) : ApiResultHandler, Lifecycled, ModelSerializer<SerializableModel>, LoggerFactory, Observable, Hashable<ByteArray>, Interceptor, AnalyticsEvent, Validator, PaymentMethodConverter {

    /**
     * Builds a map with two entries on each call, keyed by the names of the ImageErrorKey
     * constants ERROR_TYPE and ERROR_MESSAGE, with fixed text values.
     */
    override fun getExteriorPhotoErrors(): Map<*, *>? {
        return MapUtils.mapOf(
            Pair(
                ImageErrorKey.ERROR_TYPE.keyName(),
                "exterior photo not allowed"
            ),
            Pair(
                ImageErrorKey.ERROR_MESSAGE.keyName(),
                "User uploaded exterior image to CRT"
            )
        )
    }

    fun getNullString(): String? {
        // Takes and releases this instance's monitor, so the call waits while another thread is
        // inside isInstantApp2 on the same instance, which synchronizes on the same object.
        synchronized(this) {}
        return null
    }

    // Keeps a repeating sequence of frames at most 10 times in a row and drops further repetitions.
    override fun collapseRepeatedFrames(frames: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps a frame to the index where it was last recorded: its latest single position, or the
        // start of the latest repeated block that begins with it.
        val indexes :MutableMap<StackTraceElement?, Int> = HashMap<StackTraceElement?, Int>()
        // Sized like the input because the output never holds more frames than the input.
        val buffer = arrayOfNulls<StackTraceElement>(frames.size)
        var count = 0
        // Counts the copies of the current block kept in a row: 1 means only the first occurrence
        // has been kept.
        var effectiveOffset = 1
        var i = 0
        while (i < frames.size) {
            val frame = frames[i]
            val repeatOffset = indexes[frame]
            if (repeatOffset != null) {
                // The distance back to the earlier occurrence is taken as the block length. For
                // frames A,B,A,B at i=2, A was recorded at 0, so repeatSize is 2 and frames 0..1
                // are compared with 2..3.
                val repeatSize = i - repeatOffset
                // A block that would run past the end of the array is not compared, so its first
                // frame is copied as a normal frame.
                if (i + repeatSize <= frames.size) {
                    var j = 0
                    while (j < repeatSize) {
                        if (frames[repeatOffset + j] != frames[i + j]) {
                            break
                        }
                        j++
                    }
                    // The whole block matched, so it counts as one more repetition whether or not
                    // it is kept.
                    if (j == repeatSize) {
                        // Copies are kept while the counter is below 10. A block that appears 15
                        // times in a row therefore leaves 10 occurrences in the output, and the
                        // last 5 are dropped.
                        if (effectiveOffset < 10) {
                            System.arraycopy(frames, i, buffer, count, repeatSize)
                            count += repeatSize
                            effectiveOffset++
                        }
                        // Moving the recorded index to this block's start makes the next
                        // comparison measure from the newest copy.
                        indexes[frame] = i
                        // These two steps skip the whole matched block, because its frames are
                        // already copied or dropped.
                        i += repeatSize - 1
                        i++
                        continue
                    }
                }
            }
            buffer[count++] = frames[i]
            // Any frame outside a repeat ends the run, so a later run of repetitions again keeps
            // up to 10 occurrences.
            effectiveOffset = 1
            indexes[frame] = i
            i++
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(buffer, 0, result, 0, count)
        // When nothing was dropped, for example with empty input, the caller gets the same array
        // back and not a copy.
        if (count < frames.size) {
            return result
        } else {
            return frames }

    }

    override fun create(): Any {
        // Each call builds a new hasher around a new SHA-256 digest. A missing algorithm is
        // rethrown as an unchecked RuntimeException, so callers see no checked exception.
        try {
            return MessageDigestHasher(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun getSortKey(sortable: Any): Int {
        // Any argument that is not a Sortable fails this cast with a ClassCastException.
        return (sortable as Sortable).sortOrder()
    }

    override fun getLogger(tag: String): Logger2 {
        // Every call builds a new logger with the fixed tag string and level argument 0, whatever
        // tag is passed in.
        val logger: Logger2 = h0_2("LaunchDarklySdk", 0)
        // Calls getAndSet(true) on h0_2.c each time a logger is requested and discards the
        // previous value.
        h0_2.c.getAndSet(true)
        return logger
    }

    override fun getValue(): Any {
        // Each branch first reads ConfigKeys.allKeys and a7.v0.get() and then returns the value
        // from b() on one c7_2 entry. The cast fails with a ClassCastException if that entry holds
        // another type.
        when (this.type) {
            // Code 24 is the only branch that returns a String. Codes 25 to 28 return Long.
            24 -> {
                val allKeys = ConfigKeys.allKeys
                val flags = a7.v0.get()
                return c7_2.e.b() as String
            }

            25 -> {
                val allKeys = ConfigKeys.allKeys
                val flags = a7.v0.get()
                return c7_2.U.b() as Long
            }

            26 -> {
                val allKeys = ConfigKeys.allKeys
                val flags = a7.v0.get()
                return c7_2.E.b() as Long
            }

            27 -> {
                val allKeys = ConfigKeys.allKeys
                val flags = a7.v0.get()
                return c7_2.G.b() as Long
            }

            28 -> {
                val allKeys = ConfigKeys.allKeys
                val flags = a7.v0.get()
                return c7_2.e0.b() as Long
            }

            else -> {
                val allKeys = ConfigKeys.allKeys
                val flags = a7.v0.get()
                // The fallback covers 29 (INT_SOURCE) and the default code 0. It narrows the Long
                // with toInt, which keeps only the low 32 bits for values outside the Int range.
                return (c7_2.W.b() as Long).toInt()
            }
        }
    }

    /**
     * Synchronized on this instance, so it shares its lock with getNullString.
     */
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        return context.packageManager.isInstantApp
    }

    /**
     * Casts the model to the class chosen by type, so a model of another class fails with a
     * ClassCastException that is not wrapped. JSON errors are rethrown as
     * ModelSerializationException naming the expected class.
     */
    override fun serialize(model: SerializableModel): JSONObject {
        val jsonObject: JSONObject
        when (this.type) {
            20 -> {
                val fingerprintToken = model as FingerprintToken
                try {
                    jsonObject = JSONObject()
                    // putOpt leaves out keys whose value is null, so absent fields are missing
                    // from the output and not written as JSON null.
                    jsonObject.putOpt("directoryServerId", fingerprintToken.directoryServerId)
                    jsonObject.putOpt("directoryServerPublicKey", fingerprintToken.directoryServerPublicKey)
                    jsonObject.putOpt(
                        "directoryServerRootCertificates",
                        fingerprintToken.directoryServerRootCertificates
                    )
                    jsonObject.putOpt("threeDSServerTransID", fingerprintToken.threeDSServerTransID)
                    jsonObject.putOpt("threeDSMessageVersion", fingerprintToken.threeDSMessageVersion)
                    return jsonObject
                } catch (e: JSONException) {
                    // The JSONException is kept as the cause, so the original failure stays
                    // visible to callers.
                    throw ModelSerializationException(FingerprintToken::class.java, e)
                }
            }

            13 -> {
                val merchantInfo = model as MerchantInfo
                try {
                    jsonObject = JSONObject()
                    jsonObject.putOpt("merchantName", merchantInfo.merchantName)
                    jsonObject.putOpt("merchantId", merchantInfo.merchantId)
                    jsonObject.putOpt(
                        "softwareInfo",
                        ModelUtils.serializeOrNull(merchantInfo.softwareInfo, SoftwareInfo.SERIALIZER)
                    )
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(MerchantInfo::class.java, e)
                }
            }

            15 -> {
                val orderResponse = model as OrderResponse
                jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("pspReference", orderResponse.pspReference)
                    jsonObject.putOpt("orderData", orderResponse.orderData)
                    jsonObject.putOpt("amount", ModelUtils.serializeOrNull(orderResponse.amount, Amount.SERIALIZER))
                    jsonObject.putOpt(
                        "remainingAmount",
                        ModelUtils.serializeOrNull(orderResponse.remainingAmount, Amount.SERIALIZER)
                    )
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(OrderResponse::class.java, e)
                }
            }

            16 -> {
                val defaultAction = model as Action
                val type = defaultAction.type
                // An action is written by the serializer that ActionFactory registers for its type
                // string, so the output shape depends on that serializer. A null or empty type
                // throws CheckoutException and no JSON is produced.
                if (type != null && !type.isEmpty()) {
                    return ActionFactory.getSerializer(type).serialize(defaultAction)
                } else {
                    throw CheckoutException("Action type not found", null)
                }
            }

            17 -> {
                val paymentDataRequestModel = model as PaymentDataRequestModel
                try {
                    jsonObject = JSONObject()
                    jsonObject.putOpt("apiVersion", paymentDataRequestModel.apiVersion)
                    jsonObject.putOpt("apiVersionMinor", paymentDataRequestModel.apiVersionMinor)
                    jsonObject.putOpt(
                        "merchantInfo",
                        ModelUtils.serializeOrNull(paymentDataRequestModel.merchantInfo, MerchantInfo.SERIALIZER)
                    )
                    // The list goes through serializeList with the payment method SERIALIZER, so
                    // each element is serialized by that serializer.
                    jsonObject.putOpt(
                        "allowedPaymentMethods",
                        ModelUtils.serializeList(
                            paymentDataRequestModel.allowedPaymentMethods,
                            GooglePayPaymentMethodModel.SERIALIZER
                        )
                    )
                    jsonObject.putOpt(
                        "transactionInfo",
                        ModelUtils.serializeOrNull(paymentDataRequestModel.transactionInfo, TransactionInfoModel.SERIALIZER)
                    )
                    jsonObject.putOpt("emailRequired", paymentDataRequestModel.isEmailRequired)
                    jsonObject.putOpt("shippingAddressRequired", paymentDataRequestModel.isShippingAddressRequired)
                    jsonObject.putOpt(
                        "shippingAddressParameters",
                        ModelUtils.serializeOrNull(
                            paymentDataRequestModel.shippingAddressParameters,
                            ShippingAddressParameters.SERIALIZER
                        )
                    )
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(PaymentDataRequestModel::class.java, e)
                }
            }

            3 -> {
                val sessionSetupConfiguration = model as SessionSetupConfiguration
                try {
                    jsonObject = JSONObject()
                    jsonObject.putOpt("enableStoreDetails", sessionSetupConfiguration.enableStoreDetails)
                    jsonObject.putOpt("showInstallmentAmount", sessionSetupConfiguration.showInstallmentAmount)
                    val installmentOptions = sessionSetupConfiguration.installmentOptions
                    val serializer = SessionSetupInstallmentOptions.SERIALIZER
                    val installmentOptionsJson: JSONObject?
                    if (installmentOptions != null && !installmentOptions.isEmpty()) {
                        installmentOptionsJson = JSONObject()
                        for ((key, value) in installmentOptions) {
                            if (value != null) {
                                installmentOptionsJson.put(key, serializer.serialize(value))
                            }
                        }
                    } else {
                        installmentOptionsJson = null
                    }
                    jsonObject.putOpt("installmentOptions", installmentOptionsJson)
                    jsonObject.putOpt(
                        "showRemovePaymentMethodButton",
                        sessionSetupConfiguration.showRemovePaymentMethodButton
                    )
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionSetupConfiguration::class.java, e)
                }
            }

            7 -> {
                val sessionDisableTokenRequest = model as SessionDisableTokenRequest
                jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("sessionData", sessionDisableTokenRequest.sessionData)
                    jsonObject.putOpt("storedPaymentMethodId", sessionDisableTokenRequest.storedPaymentMethodId)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionDisableTokenRequest::class.java, e)
                }
            }

            else -> {
                // Any code not matched above lands here, including the default 0 of the shared
                // instance.
                val logRequest = model as AnalyticsTrackLog
                try {
                    jsonObject = JSONObject()
                    // id is written with put and not putOpt, unlike every other field in this
                    // branch.
                    jsonObject.put("id", logRequest.id)
                    jsonObject.putOpt("timestamp", logRequest.timestamp)
                    jsonObject.putOpt("component", logRequest.component)
                    jsonObject.putOpt("type", logRequest.type)
                    jsonObject.putOpt("subType", logRequest.subType)
                    jsonObject.putOpt("result", logRequest.result)
                    jsonObject.putOpt("target", logRequest.target)
                    jsonObject.putOpt("message", logRequest.message)
                    return jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsTrackLog::class.java, e)
                }

            }
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(jsonObject: JSONObject): SerializableModel {
        val serializableModel: SerializableModel
        when (type) {
            20 -> {
                try {
                    // Every field is read as a nullable string, so a token with no keys still
                    // builds, with all fields null.
                    serializableModel = FingerprintToken(
                        JsonUtils.getStringOrNull("directoryServerId", jsonObject),
                        JsonUtils.getStringOrNull("directoryServerPublicKey", jsonObject),
                        JsonUtils.getStringOrNull("directoryServerRootCertificates", jsonObject),
                        JsonUtils.getStringOrNull("threeDSServerTransID", jsonObject), JsonUtils.getStringOrNull("threeDSMessageVersion", jsonObject)
                    )
                    return serializableModel
                } catch (e: JSONException) {
                    throw ModelSerializationException(FingerprintToken::class.java, e)
                }
            }

            13 -> {
                // This branch has no try block, so any JSONException raised inside it reaches the
                // caller as is.
                serializableModel = MerchantInfo(
                    JsonUtils.getStringOrNull("merchantName", jsonObject),
                    JsonUtils.getStringOrNull("merchantId", jsonObject),
                    ModelUtils.parseObjectOrNull(jsonObject.optJSONObject("softwareInfo"), SoftwareInfo.SERIALIZER)
                )
                return serializableModel
            }

            15 -> {
                // Missing pspReference or orderData become empty strings and not null, so the
                // result does not show whether the key was present. Missing amounts stay null.
                serializableModel = OrderResponse(
                    JsonUtils.getStringOrNull("pspReference", jsonObject) ?: "",
                    JsonUtils.getStringOrNull("orderData", jsonObject) ?: "",
                    ModelUtils.parseObjectOrNull(jsonObject.optJSONObject("amount"), Amount.SERIALIZER),
                    ModelUtils.parseObjectOrNull(jsonObject.optJSONObject("remainingAmount"), Amount.SERIALIZER)
                )
                return serializableModel
            }

            16 -> {
                val type = JsonUtils.getStringOrNull("type", jsonObject)
                if (type != null) {
                    // A missing type throws CheckoutException. Otherwise the type string selects
                    // the serializer from ActionFactory, and its result is cast to Action.
                    val defaultAction = ActionFactory.getSerializer(type).deserialize(jsonObject) as Action
                    serializableModel = defaultAction
                    return serializableModel
                } else {
                    throw CheckoutException("Action type not found", null)
                }
            }

            17 -> {
                val paymentDataRequestModel = PaymentDataRequestModel()
                // A missing apiVersion or apiVersionMinor becomes 0, and below a missing
                // emailRequired or shippingAddressRequired becomes false. An input of {} therefore
                // yields versions 0/0, both flags false and null nested models.
                paymentDataRequestModel.apiVersion = JsonUtils.getIntOrNull("apiVersion", jsonObject) ?: 0
                paymentDataRequestModel.apiVersionMinor = JsonUtils.getIntOrNull("apiVersionMinor", jsonObject) ?: 0
                paymentDataRequestModel.merchantInfo = ModelUtils.parseObjectOrNull(
                    jsonObject.optJSONObject("merchantInfo"),
                    MerchantInfo.SERIALIZER
                )
                // parseList receives null when allowedPaymentMethods is absent or not an array.
                paymentDataRequestModel.allowedPaymentMethods = ModelUtils.parseList(
                    jsonObject.optJSONArray("allowedPaymentMethods"),
                    GooglePayPaymentMethodModel.SERIALIZER
                )
                paymentDataRequestModel.transactionInfo = ModelUtils.parseObjectOrNull(
                    jsonObject.optJSONObject("transactionInfo"),
                    TransactionInfoModel.SERIALIZER
                )
                paymentDataRequestModel.isEmailRequired = JsonUtils.getBooleanOrNull("emailRequired", jsonObject) ?: false
                paymentDataRequestModel.isShippingAddressRequired = JsonUtils.getBooleanOrNull("shippingAddressRequired", jsonObject) ?: false
                paymentDataRequestModel.shippingAddressParameters = ModelUtils.parseObjectOrNull(
                    jsonObject.optJSONObject("shippingAddressParameters"),
                    ShippingAddressParameters.SERIALIZER
                )
                serializableModel = paymentDataRequestModel
                return serializableModel
            }

            3 -> {
                try {
                    // enableStoreDetails stays nullable, while a missing showInstallmentAmount
                    // becomes false.
                    val enableStoreDetails = JsonUtils.getBooleanOrNull("enableStoreDetails", jsonObject)
                    val showInstallmentAmount = JsonUtils.getBooleanOrNull("showInstallmentAmount", jsonObject) ?: false
                    val installmentOptionsJson = jsonObject.optJSONObject("installmentOptions")
                    val installmentOptions: MutableMap<String, SessionSetupInstallmentOptions?>?
                    if (installmentOptionsJson != null) {
                        val serializer = SessionSetupInstallmentOptions.SERIALIZER
                        // LinkedHashMap keeps the keys in the order the JSON object iterates them.
                        installmentOptions = LinkedHashMap()
                        if (installmentOptionsJson !== JSONObject.NULL) {
                            val keys = installmentOptionsJson.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = installmentOptionsJson.get(key)
                                // Values that are not JSON objects are skipped. Objects are parsed
                                // with parseObjectOrNull, so the map may hold null values.
                                if (value is JSONObject) {
                                    installmentOptions[key] = ModelUtils.parseObjectOrNull(value, serializer)
                                }
                            }
                        }
                    } else {
                        installmentOptions = null
                    }
                    serializableModel = SessionSetupConfiguration(
                        enableStoreDetails,
                        showInstallmentAmount,
                        installmentOptions,
                        JsonUtils.getBooleanOrNull("showRemovePaymentMethodButton", jsonObject)
                    )
                    return serializableModel
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionSetupConfiguration::class.java, e)
                }
            }

            7 -> {
                try {
                    serializableModel = SessionDisableTokenRequest(
                        JsonUtils.getStringOrNull("sessionData", jsonObject) ?: "",
                        JsonUtils.getStringOrNull("storedPaymentMethodId", jsonObject) ?: ""
                    )
                    return serializableModel
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionDisableTokenRequest::class.java, e)
                }
            }

            else -> {
                try {
                    serializableModel = AnalyticsTrackLog(
                        jsonObject.getString("id"),
                        JsonUtils.getLongOrNull("timestamp", jsonObject),
                        JsonUtils.getStringOrNull("component", jsonObject),
                        JsonUtils.getStringOrNull("type", jsonObject),
                        JsonUtils.getStringOrNull("subType", jsonObject),
                        JsonUtils.getStringOrNull("result", jsonObject),
                        JsonUtils.getStringOrNull("target", jsonObject),
                        JsonUtils.getStringOrNull("message", jsonObject)
                    )
                    return serializableModel
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsTrackLog::class.java, e)
                }
            }
        }
    }

    companion object {
        /**
         * A public mutable field, so code that assigns it changes what getInstance returns.
         */
        @JvmField
        var  instance :TypeDispatcher?  =  null
        @Synchronized
        fun getInstance() : TypeDispatcher {
            if (instance==null) {
                instance= TypeDispatcher(0)
            }
            return instance!!
        }
        /**
         * Each of these fixes the branch getValue takes. INT_SOURCE uses 29, which falls
         * into the fallback branch.
         */
        val STRING_SOURCE = TypeDispatcher(24)
        val LONG_SOURCE_A = TypeDispatcher(25)
        val LONG_SOURCE_B = TypeDispatcher(26)
        val LONG_SOURCE_C = TypeDispatcher(27)
        val LONG_SOURCE_D = TypeDispatcher(28)
        val INT_SOURCE = TypeDispatcher(29)

        /**
         * Builds a new Path holding one straight segment from the start point to the end point,
         * with no closing.
         */
        fun createLine(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Deletes whole AtomicSpans near the cursor. start and end are amounts to reach before and
         * after the cursor: code points when singleChar is true, chars otherwise. Returns true
         * only when something was deleted.
         */
        fun deleteSpansAtCursor(editorBatch: EditorBatch, text: Editable?, start: Int, end: Int, singleChar: Boolean): Boolean {
            // Null text, negative amounts or no selection (-1 from Selection) return false and
            // leave the text unchanged.
            if (text == null || start < 0 || end < 0) {
                return false
            } else {
                val currentStart = Selection.getSelectionStart(text)
                val currentEnd = Selection.getSelectionEnd(text)
                if (currentStart == -1 || currentEnd == -1) {
                    return false
                }
                // Only a collapsed cursor is handled, so any selected range returns false.
                val isRange = currentStart != currentEnd
                if (isRange) {
                    return false
                }
                var deleteStart: Int
                var deleteEnd: Int
                if (singleChar) {

                    // The code-point walker keeps surrogate pairs whole. Either end landing on a
                    // broken pair gives -1, and the method then returns false.
                    deleteStart = getOffsetAtCodePointsFromIndex(text, currentStart, -max(start, 0))
                    deleteEnd = getOffsetAtCodePointsFromIndex(text, currentEnd, max(end, 0))
                    if (deleteStart == -1 || deleteEnd == -1) {
                        return false
                    }
                } else {
                    // In char mode the range is clamped to the text. With the cursor at 3, start=5
                    // and end=1 in a 10-char text, the range is 0..4.
                    deleteStart = max(currentStart - start, 0)
                    deleteEnd = min(currentEnd + end, text.length)
                }
                // The deletion grows to the union of every AtomicSpan that getSpans returns for
                // the range, so no span is cut partway. With a span at 2..6, a cursor at 6 and
                // start=2, the range 4..6 grows to 2..6.
                val spans = text.getSpans(deleteStart, deleteEnd, AtomicSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    var spanDeleteStart = deleteStart
                    var spanDeleteEnd = deleteEnd
                    for (span in spans) {
                        val spanStart = text.getSpanStart(span)
                        val spanEnd = text.getSpanEnd(span)
                        spanDeleteStart = min(spanStart, spanDeleteStart)
                        spanDeleteEnd = max(spanEnd, spanDeleteEnd)
                    }
                    // Clamped again so the delete call always gets bounds inside the text.
                    spanDeleteStart = max(spanDeleteStart, 0)
                    spanDeleteEnd = min(spanDeleteEnd, text.length)
                    // The delete runs between beginBatchEdit and endBatchEdit on editorBatch.
                    editorBatch.beginBatchEdit()
                    text.delete(spanDeleteStart, spanDeleteEnd)
                    editorBatch.endBatchEdit()
                    return true
                } else {
                    // When no atomic span overlaps, nothing is deleted and false tells the caller
                    // to handle the key itself.
                    return false
                }
            }
        }

        /**
         * Moves from [index] by [codePoints] code points, backwards for a negative count.
         * Returns -1 for an index outside the text or a broken surrogate pair.
         */
        private fun getOffsetAtCodePointsFromIndex(text: Editable, index: Int, codePoints: Int): Int {
            val length = text.length
            // Index equal to length is allowed, so a walk may start at the end of the text.
            if (index < 0 || length < index) {
                return -1
            }
            var offset = index
            var pendingSurrogate = false
            // Walking backward, a low surrogate must be followed, to its left, by a high surrogate
            // to complete one code point.
            if (codePoints < 0) {
                var remaining = -codePoints
                while (remaining > 0) {
                    offset--
                    if (offset < 0) {
                        // Running out of text mid-count stops at 0 and does not fail. From index 4
                        // back 10 code points returns 0, unless a pair was left half read.
                        return if (pendingSurrogate) -1 else 0
                    }
                    val c = text[offset]
                    if (pendingSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            return -1
                        }
                        remaining--
                        pendingSurrogate = false
                    } else if (!Character.isSurrogate(c)) {
                        remaining--
                    } else if (Character.isHighSurrogate(c)) {
                        return -1
                    } else {
                        pendingSurrogate = true
                    }
                }
            } else {
                // Walking forward, a high surrogate must be followed by a low one. In "a" + emoji
                // + "b" (chars a,H,L,b), 2 code points from 0 ends at 3.
                var remaining = codePoints
                while (remaining > 0) {
                    if (offset >= length) {
                        // Reaching the end with code points still to go returns length, just as
                        // the backward walk stops at 0.
                        return if (pendingSurrogate) -1 else length
                    }
                    val c = text[offset]
                    if (pendingSurrogate) {
                        if (!Character.isLowSurrogate(c)) {
                            return -1
                        }
                        remaining--
                        offset++
                        pendingSurrogate = false
                    } else if (!Character.isSurrogate(c)) {
                        remaining--
                        offset++
                    } else if (Character.isLowSurrogate(c)) {
                        return -1
                    } else {
                        offset++
                        pendingSurrogate = true
                    }
                }
            }
            // The offset always lies on a code-point boundary. For chars a,H,L,b, walking back 2
            // code points from 4 passes b, L and H and returns 1.
            return offset
        }
    }
}
