/*
 * Bundles several roles in one class, picked by variant: a flag read in isEnabled, a corruption
 * handler that rethrows, a JSON converter for two payment method models, and an encoder step. The
 * encoder turns input chars into small values and packs each three values into two output chars.
 * a() reads chars while decoderState.b() returns true and fills a value buffer through encodeChar.
 * It backs off chars that cannot be finished in the remaining room, then flushRemaining writes the
 * rest and clears decoderState.e.
 */
package app.measurement

import app.counter.CorruptionHandler
import androidx.datastore.core.CorruptionException
import com.adyen.checkout.components.core.paymentmethod.ConvenienceStoresJPPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OpenBankingPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.l9
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n9_2
import org.json.JSONException
import org.json.JSONObject
import app.measurement.o0_2

/**
 * Open, so encodeChar, getSymbolSize and flushRemaining can be overridden; variant is fixed at
 * construction and picks the branch in isEnabled, i and l.
 */
open class PaymentMethodCodec(@JvmField val variant: Int) : PaymentMethodConverter, CorruptionHandler, cb.c_2, zq.b {

    /**
     * Variant 0 and all other variants read different flag objects; in each branch the first two
     * expressions are evaluated and discarded, the cast throws ClassCastException on a type
     * mismatch, and only the last Boolean is returned.
     */
    override fun isEnabled(): Any =
        when (variant) {
            0 -> {
                o0_2.a
                l9.v0.u0.u0 as m9_2
                n9_2.a.b() as Boolean
            }
            else -> {
                o0_2.a
                j7_2.v0.u0.u0 as k7_2
                l7_2.b.b() as Boolean
            }
        }

    // CorruptionHandler
    override fun handleCorruption(exception: CorruptionException): Any {
        // Rethrows the same exception, so no replacement value is ever produced here.
        throw exception
    }

    // ModelSerialiser

    override fun i(modelObject: cb.d_2): JSONObject =
        when (variant) {
            // Only variant 4 maps ConvenienceStoresJPPaymentMethod; every other variant, including
            // both shared instances (0 and 1), maps OpenBankingPaymentMethod, and a model of the
            // other type fails the cast.
            4 -> (modelObject as ConvenienceStoresJPPaymentMethod).run {
                JSONObject().apply {
                    try {
                        // putOpt skips null values, so absent fields are left out of the JSON
                        // rather than written as null.
                        putOpt("type", type)
                        putOpt("checkoutAttemptId", checkoutAttemptId)
                        putOpt("sdkData", sdkData)
                        putOpt("firstName", firstName)
                        putOpt("lastName", lastName)
                        putOpt("telephoneNumber", telephoneNumber)
                        putOpt("shopperEmail", shopperEmail)
                    } catch (e: JSONException) {
                        throw ModelSerializationException(ConvenienceStoresJPPaymentMethod::class.java, e)
                    }
                }
            }
            else -> {
                (modelObject as OpenBankingPaymentMethod).run {
                    JSONObject().apply {
                        try {
                            putOpt("type", type)
                            putOpt("checkoutAttemptId", checkoutAttemptId)
                            putOpt("sdkData", sdkData)
                            putOpt("issuer", issuer)
                        } catch (e: JSONException) {
                            throw ModelSerializationException(OpenBankingPaymentMethod::class.java, e)
                        }
                    }
                }
            }
        }

    /**
     * Reads back the same keys i writes, so the variant used to read must match the one used to
     * write.
     */
    @Throws(JSONException::class)
    override fun l(jsonObject: JSONObject): cb.d_2 =
        when (variant) {
            4 -> ConvenienceStoresJPPaymentMethod(ke.i_2.t(
                "type", jsonObject),
                ke.i_2.t("checkoutAttemptId", jsonObject),
                ke.i_2.t("sdkData", jsonObject),
                ke.i_2.t("firstName", jsonObject),
                ke.i_2.t("lastName", jsonObject),
                ke.i_2.t("telephoneNumber", jsonObject),
                ke.i_2.t("shopperEmail", jsonObject)
            )
            else -> OpenBankingPaymentMethod(ke.i_2.t(
                "type", jsonObject),
                ke.i_2.t("checkoutAttemptId", jsonObject),
                ke.i_2.t("sdkData", jsonObject),
                ke.i_2.t("issuer", jsonObject)
            )
        }


    // Encoder step
    override fun a(decoderState: zq.c_2) {
        // Holds encoded values not yet packed; each group of three becomes two output chars.
        val buffer = StringBuilder()
        while (decoderState.b()) {
            val c = decoderState.a()
            decoderState.d++
            var newMode = encodeChar(c, buffer)
            // Output length if every full triple were written now: for 7 buffered values, 7/3*2 =
            // 4 chars plus what is already in decoderState.c.
            val exactRemainingCapacity = buffer.length / 3 * 2 + decoderState.c.length
            decoderState.c(exactRemainingCapacity)
            val remainingCapacity = decoderState.f!!.b - exactRemainingCapacity
            // At the end of input, trailing values that cannot be finished in the remaining room
            // are removed one char at a time, stepping d back for each.
            if (!decoderState.b()) {
                val removeCharsSb = StringBuilder("")
                // Two leftover values are kept only when exactly two places remain; otherwise the
                // last char's newMode values are dropped.
                if (buffer.length % 3 == 2 && remainingCapacity != 2) {
                    buffer.delete(buffer.length - newMode, buffer.length)
                    decoderState.d--
                    newMode = encodeChar(decoderState.a(), removeCharsSb)
                    decoderState.f = null
                }
                // A single leftover value is kept only when exactly one place remains and the last
                // char took at most three values.
                while (buffer.length % 3 == 1 && (newMode > 3 || remainingCapacity != 1)) {
                    buffer.delete(buffer.length - newMode, buffer.length)
                    decoderState.d--
                    newMode = encodeChar(decoderState.a(), removeCharsSb)
                    decoderState.f = null
                }
                break
            }
            // At a triple boundary, the step stops with e cleared once zq.i_2.m returns anything
            // other than getSymbolSize().
            if (buffer.length % 3 == 0 &&
                zq.i_2.m(
                    decoderState.a,
                    decoderState.d,
                    getSymbolSize()
                ) != getSymbolSize()
            ) {
                decoderState.e = 0
                break
            }
        }
        flushRemaining(decoderState, buffer)
    }

    // Static
    companion object {
        // Packs three buffered values into two codewords
        @JvmStatic
        fun writeCodewords(decoderState: zq.c_2, buffer: StringBuilder) {
            // Packs three values as v0*1600 + v1*40 + v2 + 1; values 1, 2, 3 give 1684, written as
            // 1684/256 = 6 and 1684%256 = 148.
            val i = buffer[0].code * 1600
            val j = buffer[1].code * 40
            val k = buffer[2].code
            val t = i + j + k + 1
            val firstByte: Char = (t / 256).toChar()
            val secondByte: Char = (t % 256).toChar()
            val result = firstByte.toString() + secondByte.toString()
            decoderState.c.append(result)
            // Drops the consumed triple so callers can loop while at least three values remain.
            buffer.delete(0, 3)
        }

        @JvmField
        val DEFAULT = PaymentMethodCodec(0)
        @JvmField
        val TYPE = PaymentMethodCodec(1)
    }


    // Appends the values for one char and returns how many were appended
    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        // Returns the number of values appended, so callers can delete exactly this char's values
        // from the buffer's end.
        var newModeCharCount = 0
        // Space, digits and capitals take one value each: ' ' is 3, '0' (48) is 4, 'A' (65) is 14.
        if (c == ' ') { //Space-char
            buffer.append(3.toChar())
            newModeCharCount++
        } else if (c <= '9' && c >= '0') { //Numeric
            val k: Int = (c.code - 44)
            buffer.append((k).toChar())
            newModeCharCount++
        } else if (c <= 'Z' && c >= 'A') { //Uppercase-char
            val k: Int = (c.code - 51)
            buffer.append((k).toChar())
            newModeCharCount++
        } else if (c < ' ') { //ASCII 0 to 31
            buffer.append(0.toChar())
            buffer.append(c)
            newModeCharCount += 2
        } else if (c <= '/') { //ASCII 33 to 47
            buffer.append(1.toChar())
            val k: Int = (c.code - 33)
            buffer.append((k).toChar())
            newModeCharCount += 2
        } else if (c <= '@') { //ASCII 58 to 64
            buffer.append(1.toChar())
            val k: Int = (c.code - 43)
            buffer.append((k).toChar())
            newModeCharCount += 2
        } else if (c <= '_') { //ASCII 91 to 95
            buffer.append(1.toChar())
            val k: Int = (c.code - 69)
            buffer.append((k).toChar())
            newModeCharCount += 2
        } else if (c <= 127.toChar()) { //ASCII 96 to 127
            buffer.append(2.toChar())
            val k: Int = (c.code - 96)
            buffer.append((k).toChar())
            newModeCharCount += 2
        } else { //Above 127: prefix, then the char minus 128
            buffer.append("\u0001\u001e")
            newModeCharCount = 2
            newModeCharCount += encodeChar((c - 128), buffer)
        }
        return newModeCharCount
    }

    open fun getSymbolSize() = 1

    open fun flushRemaining(
        decoderState: zq.c_2,
        buffer: StringBuilder
    ) {
        val exactRemainingCapacity = buffer.length / 3 * 2 + decoderState.c.length
        decoderState.c(exactRemainingCapacity)
        val remainingCapacity = decoderState.f!!.b - exactRemainingCapacity
        // Two leftovers: a zero value completes the last triple, and 254 is appended only while
        // decoderState.b() still returns true.
        if (buffer.length % 3 == 2) {
            buffer.append(0.toChar())
            while (buffer.length >= 3) {
                writeCodewords(decoderState, buffer)
            }
            if (decoderState.b()) {
                decoderState.d(254.toChar())
            }
        } else if (remainingCapacity == 1 && buffer.length % 3 == 1) {
            while (buffer.length >= 3) {
                writeCodewords(decoderState, buffer)
            }
            if (decoderState.b()) {
                decoderState.d(254.toChar())
            }
            decoderState.d--
        } else if (buffer.length % 3 == 0) {
            while (buffer.length >= 3) {
                writeCodewords(decoderState, buffer)
            }
            if (remainingCapacity > 0 || decoderState.b()) {
                decoderState.d(254.toChar())
            }
        } else {
            // Reached when one value is left but the remaining room is not exactly one.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        decoderState.e = 0
    }

}
