/*
 * Converts the native redirect result and two payment method models to JSON and back, and reads a
 * flag value. getFlagValue returns an Int for type 0 and a Boolean otherwise, so callers must
 * check the runtime type of its Any result. serialize and deserialize handle
 * NativeRedirectResponse for type 3, EPSPaymentMethod for 4, and PayByBankUSPaymentMethod for any
 * other value, including the shared instances built with 0 and 1.
 */
package app.measurement

import app.model.ModelSerializer
import app.model.SerializableModel
import app.support.util.AppHelpers
import com.adyen.checkout.components.core.paymentmethod.EPSPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayByBankUSPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectResponse
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.v6_2
import com.google.android.gms.internal.measurement.w6_2
import org.json.JSONException
import org.json.JSONObject

class RedirectResultSerializer(@JvmField val type: Int) : ModelSerializer, PaymentMethodConverter {

    companion object {
        /**
         * Shared instance with type 1, which reads the Boolean flag and serializes PayByBankUS
         * models.
         */
        @JvmField
        val ALTERNATE_INSTANCE = RedirectResultSerializer(1)

        @JvmField
        val DEFAULT_INSTANCE = RedirectResultSerializer(0)
    }

    /**
     * Type 0 narrows a Long flag with toInt, which keeps only the low 32 bits, so larger values
     * wrap: 4294967297L becomes 1.
     */
    override fun getFlagValue(): Any {
        return when (type) {
            0 -> {
                // Reading these loads the flag holders before the value is fetched
                FlagRegistry.flags
                d7_2.v0.u0.u0 as e7_2
                (f7_2.a.b() as Long).toInt()
            }

            else -> {
                FlagRegistry.flags
                u6_2.v0.u0.u0 as v6_2
                w6_2.a.b() as Boolean
            }
        }
    }

    override fun serialize(model: SerializableModel): JSONObject {
        when (type) {
            3 -> {
                // The cast is outside the try, so a wrong model class throws ClassCastException
                // rather than ModelSerializationException.
                val redirectResponse = model as NativeRedirectResponse
                val jsonObject = JSONObject()
                return try {
                    // A null redirectResult is left out by putOpt, giving an empty object, which
                    // deserialize then rejects because getString needs the key.
                    jsonObject.putOpt("redirectResult", redirectResponse.redirectResult)
                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(
                        NativeRedirectResponse::class.java,
                        e
                    )
                }
            }

            4 -> {
                // The cast is outside the try; putOpt leaves out any null field.
                val paymentMethod = model as EPSPaymentMethod
                return try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", paymentMethod.type)
                    jsonObject.putOpt("checkoutAttemptId", paymentMethod.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", paymentMethod.sdkData)
                    jsonObject.putOpt("issuer", paymentMethod.issuer)
                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(EPSPaymentMethod::class.java, e)
                }
            }

            else -> {
                val paymentMethod = model as PayByBankUSPaymentMethod
                return try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", paymentMethod.type)
                    jsonObject.putOpt("checkoutAttemptId", paymentMethod.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", paymentMethod.sdkData)
                    // PayByBankUS writes storedPaymentMethodId where the EPS branch writes issuer.
                    jsonObject.putOpt("storedPaymentMethodId", paymentMethod.storedPaymentMethodId)
                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(PayByBankUSPaymentMethod::class.java, e)
                }
            }
        }
    }

    override fun deserialize(jsonObject: JSONObject): SerializableModel {
        when (type) {
            3 -> {
                try {
                    // getString throws JSONException when the key is missing; it is rethrown
                    // naming NativeRedirectResponse.
                    val redirectResult = jsonObject.getString("redirectResult")
                    return NativeRedirectResponse(redirectResult)
                } catch (e: JSONException) {
                    throw ModelSerializationException(NativeRedirectResponse::class.java, e)
                }
            }

            4 -> {
                // Reads back the four keys the type-4 serialize branch writes, in constructor
                // order.
                return EPSPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("issuer", jsonObject)
                )
            }

            else -> {
                // Reads the keys the PayByBankUS serialize branch writes, with
                // storedPaymentMethodId last to match the constructor.
                return PayByBankUSPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("storedPaymentMethodId", jsonObject)
                )
            }
        }
    }
}
