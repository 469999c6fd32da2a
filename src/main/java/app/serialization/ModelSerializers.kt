/*
 * Groups several unrelated jobs behind one class whose integer variant picks the behaviour: JSON
 * conversion of checkout models, typed flag reads, a Binder request for an app set ID, media data
 * sources and a lazily built database holder. serialize and deserialize branch on the same variant
 * numbers (7, 14, 15, 16, anything else), so one instance converts one model type in both
 * directions. In both methods the SdkAction branch asks getSdkDataSerializer for the nested
 * serializer, chosen by paymentMethodType. The companion holds shared instances for variants 23
 * through 29, each of which answers getFlagValue with a different type, plus static helpers for
 * rounded view outlines and for event name checks against a synchronized name cache.
 */
package app.serialization

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import app.client.ServiceClient
import app.core.ApplicationProvider
import app.core.DatabaseHolder
import app.core2.ServiceHelper
import app.data.Database
import app.flags.FlagDeserializer
import app.measurement.FlagRegistry
import app.measurement.PaymentMethodConverter
import app.measurement.ValueResolver
import app.media.ByteBufferDataSource
import app.media.MediaSetter
import app.model.ModelSerializer
import app.model.SerializableModel
import app.parcel.ParcelWriter
import app.remote.ConsumerCallback
import app.support.util.EventNameCache
import app.support.util.JsonValues
import app.support.util.ModelUtils
import app.tasks.ResultHolder
import app.ui.RoundedOutlineProvider
import app.util2.AppSetConstants
import app.util2.AppSetIdCallback
import app.util2.AppSetIdClient
import app.util2.AppSetService
import app.util2.AppSetServiceClient
import com.adyen.checkout.components.core.Address
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.ShopperName
import com.adyen.checkout.components.core.action.SdkAction
import com.adyen.checkout.components.core.action.SdkData
import com.adyen.checkout.components.core.action.TwintSdkData
import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.adyen.checkout.components.core.internal.data.model.OrderPaymentMethod
import com.adyen.checkout.components.core.internal.data.model.OrderStatusResponse
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsRequest
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.Locale
import java.util.regex.Pattern

/**
 * The single variant field decides which branch of serialize, deserialize and getFlagValue runs;
 * the other methods behave the same for every instance.
 */
class ModelSerializers(
    @JvmField val variant: Int,
) : ModelSerializer<SerializableModel>, ConsumerCallback, FlagDeserializer, MediaSetter, ValueResolver, PaymentMethodConverter {

    /**
     * Always yields variant 12, which none of the when branches in serialize, deserialize or
     * getFlagValue names, so it takes their else branches.
     */
    constructor(client: AppSetIdClient) : this(12)

    /**
     * Forwards shadowRadius as the x coordinate and 0 as the y coordinate to the target's lineTo.
     */
    fun applyCornerRadius(
        shadowRadius: Float,
        shadowDx: Float,
        shadowDy: Float,
        shadowColor: CornerTarget,
    ) {
        shadowColor.lineTo(shadowRadius, 0.0f)
    }
    /**
     * Casts the model to the type its variant handles, so a mismatched model throws
     * ClassCastException. It writes fields with putOpt, which leaves out any key whose value is
     * null, and rewraps JSONException as ModelSerializationException naming the model class.
     */
    override fun serialize(model: SerializableModel): JSONObject {
        return when (variant) {
            7 -> {
                val storedPaymentMethod = model as SessionPaymentsRequest

                // The payment component data is flattened into the top level of the result rather
                // than nested under a key, and deserialize relies on this when it reads it back
                // from the same object.
                val serialized =
                    PaymentComponentData.SERIALIZER.serialize(storedPaymentMethod.paymentComponentData)
                // Parsing the serializer's text produces a separate JSONObject, so adding
                // sessionData does not change the object the serializer returned.
                val jsonObject = JSONObject(serialized.toString())

                try {
                    jsonObject.putOpt("sessionData", storedPaymentMethod.sessionData)

                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionPaymentsRequest::class.java, e)
                }
            }
            14 -> {
                val storedPaymentMethod = model as Address
                try {
                    JSONObject().apply {
                        // Each of the six address fields is written only when it is non-null, so
                        // an empty Address serializes to {}.
                        putOpt("city", storedPaymentMethod.city)
                        putOpt("country", storedPaymentMethod.country)
                        putOpt("houseNumberOrName", storedPaymentMethod.houseNumberOrName)
                        putOpt("postalCode", storedPaymentMethod.postalCode)
                        putOpt("stateOrProvince", storedPaymentMethod.stateOrProvince)
                        putOpt("street", storedPaymentMethod.street)
                    }
                } catch (e: JSONException) {
                    throw ModelSerializationException(Address::class.java, e)
                }
            }
            15 -> {
                val storedPaymentMethod = model as ShopperName
                try {
                    JSONObject().apply {
                        putOpt("firstName", storedPaymentMethod.firstName)
                        putOpt("infix", storedPaymentMethod.infix)
                        putOpt("lastName", storedPaymentMethod.lastName)
                        putOpt("gender", storedPaymentMethod.gender)
                    }
                } catch (e: JSONException) {
                    throw ModelSerializationException(ShopperName::class.java, e)
                }
            }
            16 -> {
                val storedPaymentMethod = model as SdkAction<*>
                // Resolved before the try block, so a missing or unsupported paymentMethodType
                // surfaces as CheckoutException, not ModelSerializationException.
                val sdkDataSerializer = getSdkDataSerializer(storedPaymentMethod.paymentMethodType)
                try {
                    JSONObject().apply {
                        putOpt("type", storedPaymentMethod.type)
                        putOpt("paymentData", storedPaymentMethod.paymentData)
                        putOpt("paymentMethodType", storedPaymentMethod.paymentMethodType)
                        // The nested sdkData goes through the serializer chosen for
                        // paymentMethodType; for example, "twint" uses TwintSdkData.SERIALIZER.
                        putOpt("sdkData", ModelUtils.serializeOpt(storedPaymentMethod.sdkData, sdkDataSerializer))
                    }
                } catch (e: JSONException) {
                    throw ModelSerializationException(SdkAction::class.java, e)
                }
            }
            else -> {
                // Every variant other than 7, 14, 15 and 16 lands here, including 12 and the
                // companion's 23 to 29.
                val storedPaymentMethod = model as OrderStatusResponse

                val jSONObject = JSONObject()
                try {
                    val serialize =
                        ModelUtils.serializeOptList(
                            storedPaymentMethod.paymentMethods,
                            OrderPaymentMethod.SERIALIZER,
                        )
                    jSONObject.putOpt("paymentMethods", serialize)

                    jSONObject.putOpt("remainingAmount", ModelUtils.serializeOpt(storedPaymentMethod.remainingAmount, Amount.SERIALIZER))

                    jSONObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(OrderStatusResponse::class.java, e)
                }
            }
        }
    }

    /**
     * Mirrors serialize branch for branch, reading the same keys it writes; only the 7 and else
     * branches wrap JSONException.
     */
    override fun deserialize(json: JSONObject): SerializableModel {
        when (variant) {
            7 -> {
                return try {
                    // A missing sessionData becomes the empty string, so the request always gets a
                    // non-null value.
                    val sessionData = JsonValues.stringOrNull("sessionData", json).orEmpty()
                    // The whole top-level object is handed to the component serializer, matching
                    // the flattening in serialize; the cast restores the details type parameter.
                    @Suppress("UNCHECKED_CAST")
                    val paymentComponentData = ModelUtils.deserializeOpt(
                        json,
                        PaymentComponentData.SERIALIZER,
                    ) as PaymentComponentData<out PaymentMethodDetails>

                    SessionPaymentsRequest(
                        sessionData = sessionData,
                        paymentComponentData = paymentComponentData,
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionPaymentsRequest::class.java, e)
                }
            }
            14 -> {
                return Address(
                    city = JsonValues.stringOrNull("city", json),
                    country = JsonValues.stringOrNull("country", json),
                    houseNumberOrName = JsonValues.stringOrNull("houseNumberOrName", json),
                    postalCode = JsonValues.stringOrNull("postalCode", json),
                    stateOrProvince = JsonValues.stringOrNull("stateOrProvince", json),
                    street = JsonValues.stringOrNull("street", json),
                )
            }
            15 -> {
                return ShopperName(
                    firstName = JsonValues.stringOrNull("firstName", json),
                    infix = JsonValues.stringOrNull("infix", json),
                    lastName = JsonValues.stringOrNull("lastName", json),
                    gender = JsonValues.stringOrNull("gender", json),
                )
            }
            16 -> {
                // Read first because the sdkData serializer depends on it; a null or unsupported
                // type throws CheckoutException before any object is built.
                val paymentMethodType = JsonValues.stringOrNull("paymentMethodType", json)
                val sdkDataSerializer = getSdkDataSerializer(paymentMethodType)
                return SdkAction(
                    type = JsonValues.stringOrNull("type", json),
                    paymentData = JsonValues.stringOrNull("paymentData", json),
                    paymentMethodType = paymentMethodType,
                    sdkData = ModelUtils.deserializeOpt(json.optJSONObject("sdkData"), sdkDataSerializer),
                )
            }
            else -> {
                return try {
                    // optJSONArray returns null for a missing key, and if the list helper yields
                    // null the response gets an empty list instead.
                    val paymentMethods = ModelUtils.deserializeOptList(
                        json.optJSONArray("paymentMethods"),
                        OrderPaymentMethod.SERIALIZER,
                    ) ?: emptyList()

                    val remainingAmount = ModelUtils.deserializeOpt(json.optJSONObject("remainingAmount"), Amount.SERIALIZER)

                    OrderStatusResponse(
                        paymentMethods = paymentMethods,
                        remainingAmount = remainingAmount,
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(OrderStatusResponse::class.java, e)
                }
            }
        }
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the device clock is changed.
     */
    override fun currentTime(): Long {
        return System.currentTimeMillis()
    }
    /**
     * Sends one blocking Binder request to the app set service, passing a callback that wraps the
     * ResultHolder. The answer arrives through that callback; the reply parcel is only checked for
     * an exception.
     */
    override fun accept(t1: Any, t2: Any) {
        val client: ServiceClient = t1 as AppSetServiceClient
        val result = t2 as ResultHolder
        val service = client.getService() as AppSetService
        val callback = AppSetIdCallback(result)
        val parcel = Parcel.obtain()
        // The interface token must be written before any argument, because the receiving side
        // checks it first.
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val code = AppSetConstants.code
        // presence flag, then an empty object header
        parcel.writeInt(1)
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293))
        // The callback binder follows the request object, which lets the remote side call back
        // into this process.
        parcel.writeStrongBinder(callback)
        val parcel2 = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a synchronous call, and readException rethrows
            // any exception the service reported.
            service.remote.transact(1, parcel, parcel2, 0)
            parcel2.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws, which returns
            // them to the pool.
            parcel.recycle()
            parcel2.recycle()
        }
    }
    /**
     * Each branch first reads FlagRegistry.flags and calls a7.v0.get(), discarding both results,
     * then returns a value cast to the type its variant expects.
     */
    override fun getFlagValue(): Any {
        return when (variant) {
            // Variants 24 and 25 narrow a Long to Int with toInt, which keeps only the low 32
            // bits; for example, 4294967297 becomes 1.
            24 -> {
                FlagRegistry.flags
                a7.v0.get()
                (c7_2.o0.b() as Long).toInt()
            }
            25 -> {
                FlagRegistry.flags
                a7.v0.get()
                (c7_2.P.b() as Long).toInt()
            }
            26 -> {
                FlagRegistry.flags
                a7.v0.get()
                c7_2.V.b() as Long
            }
            27 -> {
                FlagRegistry.flags
                a7.v0.get()
                c7_2.g.b() as String
            }
            28 -> {
                FlagRegistry.flags
                a7.v0.get()
                c7_2.c0.b() as String
            }
            else -> {
                // Variants 23 and 29, and any value not listed above, return a Boolean.
                FlagRegistry.flags
                a7.v0.get()
                c7_2.c.b() as Boolean
            }
        }
    }

    /**
     * inputBuffer must be a ByteBuffer; any other type throws ClassCastException at the cast.
     */
    override fun setExtractorSource(extractor: MediaExtractor, inputBuffer: Any) {
        extractor.setDataSource(ByteBufferDataSource(inputBuffer as ByteBuffer))
    }
    /**
     * This is double-checked creation: the unlocked fast path returns an existing holder. The lock
     * is shared by all ModelSerializers objects, so creation is serialized across every caller.
     */
    fun getInstance2(): DatabaseHolder {
        val instance = DatabaseHolder.instance
        if (instance == null) {
            return synchronized(ModelSerializers::class.java) {
                // Read again under the lock, so a thread that waited while another created the
                // holder returns that one instead of building a second.
                var holder = DatabaseHolder.instance
                if (holder == null) {
                    val db = Database.getInstance(ApplicationProvider.applicationContext())
                    val contentValues = ServiceHelper(23, 0.toByte())
                    holder = DatabaseHolder(db, contentValues)
                    // Stored before the lock is released, so later callers take the unlocked path
                    // at the top.
                    DatabaseHolder.instance = holder
                }
                holder
            }
        }
        return instance
    }

    /**
     * Same ByteBuffer wrapping as setExtractorSource, here feeding metadata retrieval.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, inputBuffer: Any) {
        retriever.setDataSource(ByteBufferDataSource(inputBuffer as ByteBuffer))
    }
    /**
     * Returns null for every permission and package name.
     */
    override fun resolve(permission: String, packageName: String?): String? {
        return null
    }
    /**
     * Shared instances, one per flag variant: getFlagValue returns Int for 24 and 25, Long for 26,
     * String for 27 and 28, and Boolean for 23 and 29.
     */
    companion object {
        @JvmField
        val booleanFlag: ModelSerializers =
            ModelSerializers(23)

        @JvmField
        val longFlagOne: ModelSerializers =
            ModelSerializers(24)

        @JvmField
        val longFlagTwo: ModelSerializers =
            ModelSerializers(25)

        @JvmField
        val longFlagThree: ModelSerializers =
            ModelSerializers(26)

        @JvmField
        val stringFlagOne: ModelSerializers =
            ModelSerializers(27)

        @JvmField
        val stringFlagTwo: ModelSerializers =
            ModelSerializers(28)

        @JvmField
        val defaultFlag: ModelSerializers =
            ModelSerializers(29)

        @JvmStatic
        fun setRoundedCorners(view: ViewGroup, radiusDp: Float) {
            // Converts dp to pixels with the view's display density; at density 2.0, 8 dp becomes
            // 16 px.
            val radiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radiusDp,
                view.resources.displayMetrics,
            )
            // A zero radius falls back to the plain bounds outline without clipping, so the view
            // draws as an ordinary rectangle.
            if (radiusPx == 0f) {
                view.clipToOutline = false
                view.outlineProvider = ViewOutlineProvider.BOUNDS
            } else {
                // Clipping must be on for the rounded outline to trim the view's drawn content to
                // the corners.
                view.clipToOutline = true
                view.outlineProvider = RoundedOutlineProvider(radiusPx)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getSdkDataSerializer(paymentMethodType: String?): ModelSerializer<SdkData> {
            // Only "twint" and "wechatpaySDK" map to serializers; null, empty or any other type
            // throws CheckoutException. The unchecked casts widen the concrete serializers to the
            // SdkData base type that SdkAction carries.
            return when {
                paymentMethodType.isNullOrEmpty() -> {
                    throw CheckoutException("SdkAction cannot be parsed with null paymentMethodType.", null)
                }
                paymentMethodType == "twint" -> TwintSdkData.SERIALIZER as ModelSerializer<SdkData>
                paymentMethodType == "wechatpaySDK" -> WeChatPaySdkData.SERIALIZER as ModelSerializer<SdkData>
                else -> throw CheckoutException("sdkData not found for type paymentMethodType - $paymentMethodType", null)
            }
        }

        @JvmStatic
        fun validateEventName(eventName: String) {
            // Names of 1 to 40 characters pass this check, while the empty string and a
            // 41-character name fail.
            if (eventName.isEmpty() || eventName.length > 40) {
                throw FacebookException(
                    String.format(
                        Locale.ROOT,
                        "Identifier '%s' must be less than %d characters",
                        eventName,
                        40,
                    ),
                )
            }
            // The cache is shared across callers, and here every read and write of it happens
            // inside synchronized on the cache object.
            val skipEventNameValidation = EventNameCache.validatedNames
            // Names already in the cache skip the pattern check entirely.
            val alreadyValidated = synchronized(skipEventNameValidation) { skipEventNameValidation.contains(eventName) }
            if (!alreadyValidated) {
                // The first character must be a letter, digit or underscore, and later ones may
                // also be a space or hyphen; "ok_name-1" passes, while " name" and "-name" fail.
                val alpha = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")
                if (!alpha.matcher(eventName).matches()) {
                    throw FacebookException(
                        java.lang.String.format(
                            "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start " + "with a space or hyphen.",
                            eventName,
                        ),
                    )
                }
                // Only names that matched are cached; a failing name throws before this point and
                // is checked again on its next call.
                synchronized(skipEventNameValidation) { skipEventNameValidation.add(eventName) }
            }
        }
    }
}
