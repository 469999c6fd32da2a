/*
 * Pairs a JSON converter for two payment method models, chosen by variant, with an encoder step
 * that copies input chars unchanged behind a length header. a() collects chars until input ends or
 * zq.i_2.m stops returning 5. It then writes the count into the leading slot and offsets each char
 * by the output length before appending it through decoderState.d.
 */
package app.measurement

import com.adyen.checkout.components.core.paymentmethod.CashAppPayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingSKPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p8_2
import org.json.JSONException
import org.json.JSONObject
import sql.ModelStringUtils
import app.measurement.o0_2

class PaymentMethodSerializer(@JvmField val variant: Int) : PaymentMethodConverter, cb.c_2, zq.b {

    /**
     * Same pattern as the sibling codec: the earlier expressions are evaluated and discarded, and
     * only the final Boolean is returned.
     */
    override fun isEnabled(): Any =
        when (variant) {
            0 -> {
                o0_2.a
                h8_2.v0.u0.u0 as i8_2
                j8_2.a.b() as Boolean
            }
            else -> {
                o0_2.a
                n8_2.v0.get()
                p8_2.e.b() as Boolean
            }
        }


    // ModelSerialiser

    override fun i(modelObject: cb.d_2): JSONObject =
        when (variant) {
            // Variant 4 maps CashAppPayPaymentMethod; every other variant, including both shared
            // instances, maps OnlineBankingSKPaymentMethod, and a model of the wrong type fails
            // the cast.
            4 -> (modelObject as CashAppPayPaymentMethod).run {
                JSONObject().apply {
                    try {
                        // putOpt omits null fields instead of writing JSON null.
                        putOpt("type", type)
                        putOpt("checkoutAttemptId", checkoutAttemptId)
                        putOpt("sdkData", sdkData)
                        putOpt("grantId", grantId)
                        putOpt("onFileGrantId", onFileGrantId)
                        putOpt("customerId", customerId)
                        putOpt("cashtag", cashtag)
                        putOpt("storedPaymentMethodId", storedPaymentMethodId)
                    } catch (e: JSONException) {
                        throw ModelSerializationException(CashAppPayPaymentMethod::class.java, e)
                    }
                }
            }
            else -> (modelObject as OnlineBankingSKPaymentMethod).run {
                JSONObject().apply {
                    try {
                        putOpt("type", type)
                        putOpt("checkoutAttemptId", checkoutAttemptId)
                        putOpt("sdkData", sdkData)
                        putOpt("issuer", issuer)
                    } catch (e: JSONException) {
                        throw ModelSerializationException(OnlineBankingSKPaymentMethod::class.java, e)
                    }
                }
            }
        }

    /**
     * Reads back the same keys i writes, with the same variant split.
     */
    @Throws(JSONException::class)
    override fun l(jsonObject: JSONObject): cb.d_2 =
        when (variant) {
            4 -> CashAppPayPaymentMethod(
                ke.i_2.t("type", jsonObject),
                ke.i_2.t("checkoutAttemptId", jsonObject),
                ke.i_2.t("sdkData", jsonObject),
                ke.i_2.t("grantId", jsonObject),
                ke.i_2.t("onFileGrantId", jsonObject),
                ke.i_2.t("customerId", jsonObject),
                ke.i_2.t("cashtag", jsonObject),
                ke.i_2.t("storedPaymentMethodId", jsonObject)
            )
            else -> OnlineBankingSKPaymentMethod(
                ke.i_2.t("type", jsonObject),
                ke.i_2.t("checkoutAttemptId", jsonObject),
                ke.i_2.t("sdkData", jsonObject),
                ke.i_2.t("issuer", jsonObject)
            )
        }

    // Encoder step
    override fun a(decoderState: zq.c_2) {
        // Padding with 0 value, will be filled later
        val buffer = StringBuilder("\u0000")
        // Copies chars one by one, leaving with e cleared once zq.i_2.m no longer returns 5.
        while (decoderState.b()) {
            buffer.append(decoderState.a())
            decoderState.d++
            if (zq.i_2.m(decoderState.a, decoderState.d, 5) != 5) {
                decoderState.e = 0
                break
            }
        }
        // Number of copied chars, not counting the slot at index 0.
        val paddingLength = buffer.length - 1
        val resultPlusPaddingLength = paddingLength + decoderState.c.length + 1
        decoderState.c(resultPlusPaddingLength)
        val ignoreSymbolEncoding = decoderState.f!!.b - resultPlusPaddingLength
        // The header is filled only when input remains or room is left; otherwise slot 0 keeps its
        // zero value and is still written below.
        if (decoderState.b() || ignoreSymbolEncoding > 0) {
            // Store the length in the first one or two chars
            if (paddingLength <= 249) {
                buffer.setCharAt(0, paddingLength.toChar())
            } else if (paddingLength <= 1555) {
                // Two-char form for 250 to 1555: length/250 + 249, then length%250, so 300 becomes
                // 250, 50 and 1555 becomes 255, 55.
                buffer.setCharAt(0, (paddingLength / 250 + 249.toChar().code).toChar())
                buffer.insert(1, (paddingLength % 250).toChar())
            } else {
                throw IllegalStateException(
                    ModelStringUtils.format(
                        paddingLength,
                        "Message length not in valid ranges: "
                    )
                )
            }
        }
        for (i in buffer.indices) {
            // Adds (149 * (output length + 1)) % 255 + 1, with the length read before each append:
            // at length 0 the offset is 150, at length 1 it is 44.
            val nextValue = buffer[i].code + 149.let { r ->
                (r * (decoderState.c.length + 1) % 255) + 1
            }
            // Sums above 255 wrap by subtracting 256, so 10 + 250 becomes 4.
            val tempVariable = if (nextValue <= 255) nextValue else nextValue - 256
            decoderState.d(tempVariable.toChar())
        }
    }

    // Static
    companion object {
        /**
         * Shared instances for variants 1 and 0; neither selects the CashAppPay branch.
         */
        @JvmField
        val TYPE = PaymentMethodSerializer(1)
        @JvmField
        val DEFAULT = PaymentMethodSerializer(0)
    }

}
