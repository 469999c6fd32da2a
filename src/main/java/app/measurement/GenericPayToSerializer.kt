/*
 * Serializes payment models with the same type-switched layout as its neighbours, and also acts as
 * an image-resource encoder. getFlagValue branches on 0 versus any other type. serialize and
 * deserialize branch on 4 (GenericPaymentMethod with subtype) versus anything else
 * (PayToPaymentMethod), so the shared instances with types 0 and 1 handle PayTo. writeToFile
 * copies a resource's byte buffer unchanged into a file. getEncodeStrategy reports SOURCE for
 * every options value.
 */
package app.measurement

import android.media.CamcorderProfile
import android.util.Log
import app.encode.EncodeOptions
import app.encode.EncodeStrategy
import app.encode.ImageResourceEncoder
import app.file.ImageFileWriter
import app.holder3.ResourceHolder
import app.model.ModelSerializer
import app.model.SerializableModel
import app.resource.ResourceData
import app.resource.ResourceWrapper
import app.support.util.AppHelpers
import camera2.CameraProfileProvider
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayToPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.v8_2
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class GenericPayToSerializer(@JvmField val type: Int) : CameraProfileProvider, ImageResourceEncoder,
    PaymentMethodConverter, ModelSerializer {

    companion object {
        /**
         * Shared instance with type 1, which takes the second branch of getFlagValue.
         */
        @JvmField
        val ALTERNATE_INSTANCE = GenericPayToSerializer(1)

        @JvmField
        val DEFAULT_INSTANCE = GenericPayToSerializer(0)
    }

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * Unwraps data through ResourceHolder, ResourceWrapper, the state's frameLoader as
     * ResourceData and its decoder's data buffer; a link of any other type throws
     * ClassCastException, which is not caught.
     */
    override fun writeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        val wrapper = (data as ResourceHolder).get() as ResourceWrapper
        // success stays false unless toFile returns normally; only IOException is caught, so other
        // exceptions propagate to the caller.
        var success = false
        try {
            // A read-only view has its own position and limit, so writing the file neither moves
            // the shared buffer's position nor allows its bytes to change.
            val inputBuffer = (wrapper.state.frameLoader as ResourceData).decoder.data.asReadOnlyBuffer()
            ImageFileWriter.toFile(inputBuffer, file)
            success = true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
        }
        return success
    }

    /**
     * Returns SOURCE regardless of options, which matches writeToFile writing the buffer's bytes
     * as they are.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * Returns a Boolean taken from one of two flag holders; a non-Boolean value throws
     * ClassCastException.
     */
    override fun getFlagValue(): Any {
        return when (type) {
            0 -> {
                // Reading these loads the flag holders before the value is fetched
                FlagRegistry.flags
                p7_2.v0.u0.u0 as q7_2
                r7_2.b.b() as Boolean
            }

            else -> {
                FlagRegistry.flags
                t8_2.v0.u0.u0 as u8_2
                v8_2.a.b() as Boolean
            }
        }
    }

    override fun serialize(model: SerializableModel): JSONObject {
        when (type) {
            4 -> {
                // The cast is outside the try, so a wrong model class surfaces as
                // ClassCastException, not ModelSerializationException.
                val genericPayment = model as GenericPaymentMethod
                return try {
                    val json = JSONObject()
                    // putOpt leaves out any key whose value is null instead of writing JSON null.
                    json.putOpt("type", genericPayment.type)
                    json.putOpt("checkoutAttemptId", genericPayment.checkoutAttemptId)
                    json.putOpt("sdkData", genericPayment.sdkData)
                    json.putOpt("subtype", genericPayment.subtype)
                    json
                } catch (e: JSONException) {
                    // Rethrows the JSON failure together with the model class that was being
                    // written.
                    throw ModelSerializationException(GenericPaymentMethod::class.java, e)
                }
            }

            else -> {
                val payToPayment = model as PayToPaymentMethod
                return try {
                    val json = JSONObject()
                    json.putOpt("type", payToPayment.type)
                    json.putOpt("checkoutAttemptId", payToPayment.checkoutAttemptId)
                    json.putOpt("sdkData", payToPayment.sdkData)
                    // PayTo writes shopperAccountIdentifier and storedPaymentMethodId instead of
                    // subtype; a null one is left out of the object.
                    json.putOpt("shopperAccountIdentifier", payToPayment.shopperAccountIdentifier)
                    json.putOpt("storedPaymentMethodId", payToPayment.storedPaymentMethodId)
                    json
                } catch (e: JSONException) {
                    throw ModelSerializationException(PayToPaymentMethod::class.java, e)
                }
            }
        }
    }

    override fun deserialize(jsonObject: JSONObject): SerializableModel {
        when (type) {
            4 -> {
                // Reads back the four keys the type-4 serialize branch writes, in constructor
                // order, so the two round-trip.
                return GenericPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("subtype", jsonObject)
                )
            }

            else -> {
                // Reads the five keys the PayTo serialize branch writes; the argument order must
                // match the PayToPaymentMethod constructor.
                return PayToPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("shopperAccountIdentifier", jsonObject),
                    AppHelpers.optString("storedPaymentMethodId", jsonObject)
                )
            }
        }
    }
}
