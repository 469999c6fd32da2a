/*
 * Holds one integer type that picks the branch every method takes, so one object can serve several
 * interfaces. getFlagValue switches on 0 versus any other value. serialize and deserialize switch
 * on 4 (EntercashPaymentMethod) versus anything else (PayEasyPaymentMethod), so both shared
 * instances, built with 0 and 1, take the PayEasy branch there. serialize copies model fields into
 * a new JSONObject, and deserialize reads the same keys back through AppHelpers.optString. The
 * camera methods only forward to CamcorderProfile.
 */
package app.measurement

import android.media.CamcorderProfile
import app.model.ModelSerializer
import app.model.SerializableModel
import app.support.util.AppHelpers
import camera2.CameraProfileProvider
import com.adyen.checkout.components.core.paymentmethod.EntercashPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayEasyPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r7_2
import org.json.JSONException
import org.json.JSONObject

class EntercashPayEasySerializer(@JvmField val type: Int) : CameraProfileProvider, PaymentMethodConverter,
    ModelSerializer {

    companion object {
        /**
         * Shared instance with type 1, which takes the second branch of getFlagValue.
         */
        @JvmField
        val ALTERNATE_INSTANCE = EntercashPayEasySerializer(1)

        /**
         * Shared instance with type 0, which takes the first branch of getFlagValue; serialize and
         * deserialize treat it like any non-4 type.
         */
        @JvmField
        val DEFAULT_INSTANCE = EntercashPayEasySerializer(0)
    }

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Android's check for whether the camera supports this quality, so a caller can test before
     * calling getProfile.
     */
    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * The result is typed Any, but both branches end in a Boolean cast, so a flag of another type
     * throws ClassCastException here rather than at the caller.
     */
    override fun getFlagValue(): Any {
        return when (type) {
            0 -> {
                // Reading these loads the flag holders before the value is fetched
                FlagRegistry.flags
                p7_2.v0.u0.u0 as q7_2
                r7_2.a.b() as Boolean
            }

            else -> {
                FlagRegistry.flags
                n8_2.v0.get()
                p8_2.d.b() as Boolean
            }

        }
    }

    override fun serialize(model: SerializableModel): JSONObject {
        when (type) {
            4 -> {
                // The cast sits outside the try, so a model of the wrong class fails with
                // ClassCastException, not ModelSerializationException.
                val entercashPayment = model as EntercashPaymentMethod
                return try {
                    val json = JSONObject()
                    // putOpt skips null values, so a null field leaves its key out of the JSON
                    // rather than writing JSON null.
                    json.putOpt("type", entercashPayment.type)
                    json.putOpt("checkoutAttemptId", entercashPayment.checkoutAttemptId)
                    json.putOpt("sdkData", entercashPayment.sdkData)
                    json.putOpt("issuer", entercashPayment.issuer)
                    json
                } catch (e: JSONException) {
                    // Wraps the JSON error together with the model class, so the caller can tell
                    // which model failed.
                    throw ModelSerializationException(EntercashPaymentMethod::class.java, e)
                }
            }

            else -> {
                val payEasyPayment = model as PayEasyPaymentMethod
                return try {
                    val json = JSONObject()
                    json.putOpt("type", payEasyPayment.type)
                    json.putOpt("checkoutAttemptId", payEasyPayment.checkoutAttemptId)
                    json.putOpt("sdkData", payEasyPayment.sdkData)
                    json.putOpt("firstName", payEasyPayment.firstName)
                    json.putOpt("lastName", payEasyPayment.lastName)
                    json.putOpt("telephoneNumber", payEasyPayment.telephoneNumber)
                    json.putOpt("shopperEmail", payEasyPayment.shopperEmail)
                    json
                } catch (e: JSONException) {
                    throw ModelSerializationException(PayEasyPaymentMethod::class.java, e)
                }
            }
        }

    }

    override fun deserialize(jsonObject: JSONObject): SerializableModel {
        when (type) {
            4 -> {
                // Reads the same four keys the type-4 serialize branch writes, passed in
                // constructor order (type, checkoutAttemptId, sdkData, issuer), so the two
                // round-trip.
                return EntercashPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("issuer", jsonObject)
                )
            }

            else -> {
                // Reads back the seven keys the PayEasy serialize branch writes; the order must
                // match the PayEasyPaymentMethod constructor.
                return PayEasyPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("firstName", jsonObject),
                    AppHelpers.optString("lastName", jsonObject),
                    AppHelpers.optString("telephoneNumber", jsonObject),
                    AppHelpers.optString("shopperEmail", jsonObject)
                )
            }
        }
    }
}
