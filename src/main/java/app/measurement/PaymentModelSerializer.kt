/*
 * Turns redirect and payment models into JSON and back, and also packs characters from a
 * DecodeState into codewords, three per four input values. As in the neighbouring serializers,
 * type picks the branch. getFlagValue uses 0 versus any other value. serialize and deserialize use
 * 3 (NativeRedirectRequest), 4 (DotpayPaymentMethod) or anything else (PayByBankPaymentMethod).
 * decodeBytes maps each character to a value below 64 and hands each complete group of four to
 * packGroup. On leaving, it flushes the last partial group with a terminator value of 31, then
 * sets state.newEncoding to 0.
 */
package app.measurement

import app.config.SerializerConfig
import app.decoder.DecodeState
import app.decoder.DecodeUtils
import app.decoder.DecoderStep
import app.model.ModelSerializer
import app.model.SerializableModel
import app.provider.ValueDecoder
import app.support.util.AppHelpers
import com.adyen.checkout.components.core.paymentmethod.DotpayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayByBankPaymentMethod
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectRequest
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.q9_2
import org.json.JSONException
import org.json.JSONObject

class PaymentModelSerializer(@JvmField val type: Int) : ValueDecoder, ModelSerializer, PaymentMethodConverter,
    DecoderStep {

    companion object {
        @JvmField
        val ALTERNATE_INSTANCE = PaymentModelSerializer(1)

        @JvmField
        val DEFAULT_INSTANCE = PaymentModelSerializer(0)

        /**
         * Adds up to four 6-bit values into one 24-bit number, with c0 highest, and returns its
         * top bytes as chars, one per value given but at most three. For 1, 2, 3, 4 the sum is
         * 262144 + 8192 + 192 + 4 = 0x420C4, giving chars 0x04, 0x20 and 0xC4. Only indices 0 to 3
         * are read, and values of 64 or more would spill into their neighbours because the parts
         * are added.
         */
        @JvmStatic
        fun packGroup(buffer: StringBuilder): String {
            val size = buffer.length
            // An empty buffer has nothing to pack and is rejected with IllegalStateException.
            if (size == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }

            // Missing positions count as 0, so a short group is padded with zero bits at the low
            // end.
            val c0 = if (size >= 1) buffer[0] else 0.toChar()
            val c1 = if (size >= 2) buffer[1] else 0.toChar()
            val c2 = if (size >= 3) buffer[2] else 0.toChar()
            val c3 = if (size >= 4) buffer[3] else 0.toChar()

            val combined = (c1.code shl 12) + (c0.code shl 18) + (c2.code shl 6) + c3.code

            val byte1 = ((combined shr 16) and 0xFF).toChar()
            val byte2 = ((combined shr 8) and 0xFF).toChar()
            val byte3 = (combined and 0xFF).toChar()

            val result = StringBuilder(3)
            result.append(byte1)
            // Bytes past the values given hold only padding and are dropped: size 1 yields one
            // char, size 2 two, and size 3 or 4 three.
            if (size >= 2) {
                result.append(byte2)
            }
            if (size >= 3) {
                result.append(byte3)
            }
            return result.toString()
        }
    }

    /**
     * The config argument is not read; this builds a type-2 instance, which takes the final else
     * branch of every switch (PayByBank in serialize and deserialize).
     */
    constructor(config: SerializerConfig) : this(2)

    /**
     * Returns a new PaymentMethodCodec(2) whatever this instance's type is.
     */
    override fun createDecoder(): Any {
        return PaymentMethodCodec(2)
    }

    /**
     * Both branches return a Boolean read from a flag holder; any other value type throws
     * ClassCastException.
     */
    override fun getFlagValue(): Any {
        return when (type) {
            0 -> {
                // Reading these loads the flag holders before the value is fetched
                FlagRegistry.flags
                o9_2.v0.u0.u0 as p9_2
                q9_2.a.b() as Boolean
            }

            else -> {
                FlagRegistry.flags
                j7_2.v0.u0.u0 as k7_2
                l7_2.a.b() as Boolean
            }
        }
    }

    override fun serialize(model: SerializableModel): JSONObject {
        when (type) {
            3 -> {
                // The cast is outside the try, so a wrong model class is not wrapped; putOpt
                // leaves out a null redirectData or returnQueryString.
                val redirectRequest = model as NativeRedirectRequest
                val jsonObject = JSONObject()
                return try {
                    jsonObject.putOpt("redirectData", redirectRequest.redirectData)
                    jsonObject.putOpt("returnQueryString", redirectRequest.returnQueryString)
                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(NativeRedirectRequest::class.java, e)
                }
            }

            4 -> {
                // Dotpay and PayByBank write the same four keys and differ only in the model class
                // cast and named in the exception.
                val paymentMethod = model as DotpayPaymentMethod
                return try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", paymentMethod.type)
                    jsonObject.putOpt("checkoutAttemptId", paymentMethod.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", paymentMethod.sdkData)
                    jsonObject.putOpt("issuer", paymentMethod.issuer)
                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(DotpayPaymentMethod::class.java, e)
                }
            }

            else -> {
                val paymentMethod = model as PayByBankPaymentMethod
                return try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", paymentMethod.type)
                    jsonObject.putOpt("checkoutAttemptId", paymentMethod.checkoutAttemptId)
                    jsonObject.putOpt("sdkData", paymentMethod.sdkData)
                    jsonObject.putOpt("issuer", paymentMethod.issuer)
                    jsonObject
                } catch (e: JSONException) {
                    throw ModelSerializationException(PayByBankPaymentMethod::class.java, e)
                }
            }
        }
    }

    override fun deserialize(jsonObject: JSONObject): SerializableModel {
        when (type) {
            3 -> {
                // Unlike the optString branches below, getString throws JSONException when either
                // key is missing, and that is rethrown as ModelSerializationException.
                return try {
                    val redirectData = jsonObject.getString("redirectData")
                    val returnQueryString = jsonObject.getString("returnQueryString")
                    NativeRedirectRequest(redirectData, returnQueryString)
                } catch (e: JSONException) {
                    throw ModelSerializationException(NativeRedirectRequest::class.java, e)
                }

            }

            4 -> {
                // Reads back the keys the type-4 serialize branch writes, in constructor order, so
                // the two round-trip.
                return DotpayPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("issuer", jsonObject)
                )
            }

            else -> {
                // Same four keys as the Dotpay branch, built into a PayByBankPaymentMethod.
                return PayByBankPaymentMethod(
                    AppHelpers.optString("type", jsonObject),
                    AppHelpers.optString("checkoutAttemptId", jsonObject),
                    AppHelpers.optString("sdkData", jsonObject),
                    AppHelpers.optString("issuer", jsonObject)
                )
            }
        }
    }

    /**
     * Consumes characters from state.pos while hasMoreCharacters and appends packed groups to
     * state.codewords. A character from 32 to 63 keeps its code, and one from 64 to 94 loses 64
     * (so 'A', 65, becomes 1), which keeps every value in 0..63. Other characters are passed to
     * DecodeUtils.illegalCharacter.
     */
    override fun decodeBytes(state: DecodeState) {
        // The message length is taken once and used after the loop to count input that is still
        // unread.
        val arrayLength = state.message.length
        val outputBuilder = state.codewords
        val tempBuffer = StringBuilder()

        while (state.hasMoreCharacters()) {
            val currentChar = state.currentChar().code
            if (currentChar in 32..63) {
                tempBuffer.append(currentChar.toChar())
            } else if (currentChar in 64..94) {
                tempBuffer.append((currentChar - 64).toChar())
            } else {
                DecodeUtils.illegalCharacter(currentChar.toChar())
            }

            state.pos += 1

            // Each full group writes three codewords and drops its four values, so at most three
            // values stay pending between iterations.
            if (tempBuffer.length >= 4) {
                outputBuilder.append(packGroup(tempBuffer))
                tempBuffer.delete(0, 4)

                // Leaves this mode early when lookAheadTest on the rest of the message returns
                // anything other than 4; the remaining characters are left for the encoding set in
                // newEncoding.
                if (DecodeUtils.lookAheadTest(
                        state.message,
                        state.pos,
                        4
                    ) != 4
                ) {
                    state.newEncoding = 0
                    break
                }
            }
        }

        // Terminator appended before the last group is flushed
        tempBuffer.append(31.toChar())

        // The buffer now holds the terminator plus zero to three pending values, so its size is 1
        // to 4. The finally below sets newEncoding to 0 on every exit, including the early
        // returns.
        try {
            val bufferSize = tempBuffer.length
            if (bufferSize == 0) {
                return
            }

            // Only the terminator is pending. The symbol is first sized for the codewords already
            // written, and then for one more if the unread input (message length minus skipAtEnd
            // minus pos) exceeds the free capacity.
            if (bufferSize == 1) {
                state.updateSymbolInfo(outputBuilder.length)
                val minSpaceToAvailable = (state.symbolInfo!!.dataCapacity - outputBuilder.length)
                val bytesLeft = (arrayLength - state.skipAtEnd - state.pos)

                if (bytesLeft > minSpaceToAvailable) {
                    state.updateSymbolInfo(outputBuilder.length + 1)
                }

                // Returns without writing the terminator group when the unread input fits and at
                // most two codewords of capacity are free.
                if (bytesLeft <= (state.symbolInfo!!.dataCapacity - outputBuilder.length) &&
                    (state.symbolInfo!!.dataCapacity - outputBuilder.length) <= 2
                ) {
                    return
                }
            }

            if (bufferSize <= 4) {
                // adjustedSize counts the real values without the terminator; for two values plus
                // terminator it is 2, and packGroup returns three chars.
                val adjustedSize = bufferSize - 1
                val result = packGroup(tempBuffer)
                var restInAscii = true

                // Pending values can be handed to the next step only if the input is used up and
                // at most two values remain.
                if (state.hasMoreCharacters() || adjustedSize > 2) {
                    restInAscii = false
                }

                // If a symbol sized for those values still has three or more free codewords, the
                // packed group fits, so the symbol is resized for its length and the group is
                // written.
                if (adjustedSize <= 2) {
                    state.updateSymbolInfo(outputBuilder.length + adjustedSize)
                    if ((state.symbolInfo!!.dataCapacity - outputBuilder.length) >= 3) {
                        state.updateSymbolInfo(outputBuilder.length + result.length)
                        restInAscii = false
                    }
                }

                // Otherwise the packed group is discarded, symbolInfo is cleared, and pos moves
                // back by adjustedSize so those characters are read again after the switch.
                if (restInAscii) {
                    state.symbolInfo = null
                    state.pos -= adjustedSize
                } else {
                    outputBuilder.append(result)
                }
            } else {
                // Guards the at-most-four size that follows from the loop's flush at four plus the
                // terminator.
                throw IllegalStateException("Count must not exceed 4")
            }
        } finally {
            state.newEncoding = 0
        }
    }
}
