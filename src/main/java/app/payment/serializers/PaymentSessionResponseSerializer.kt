// Mirrors the serialization plugin's generated code, so it relies on the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.serializers

import com.evdarex.diy.service.payment.data.api.models.PaymentSessionAmountResponse
import com.evdarex.diy.service.payment.data.api.models.PaymentSessionResponse
import com.evdarex.diy.service.payment.data.api.models.SessionMetaData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes PaymentSessionResponse as seven required elements: five strings plus a nested
 * SessionMetaData and a nested amount object. Each nested object is handled by its own serializer
 * object.
 */
object PaymentSessionResponseSerializer : GeneratedSerializer<PaymentSessionResponse>{
    /**
     * Every element is added as not optional. The order, from merchantAccount at 0 to returnUrl at
     * 6, fixes the indices used by deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.payment.data.api.models.PaymentSessionResponse", this, 7).apply {
            addElement("merchantAccount", false)
            addElement("reference", false)
            addElement("id", false)
            addElement("sessionData", false)
            addElement("metadata", false)
            addElement("amount", false)
            addElement("returnUrl", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position 4 is SessionMetaDataSerializer and position 5 is
        // PaymentSessionAmountResponseSerializer, lining up with the metadata and amount elements.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, SessionMetaDataSerializer, PaymentSessionAmountResponseSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): PaymentSessionResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var merchantAccount: String? = null
        var reference: String? = null
        var id: String? = null
        var sessionData: String? = null
        var metadata: SessionMetaData? = null
        // Holds the element serialized under the name amount. The local name differs from the
        // serial name, but the index, 5, is what links them.
        var paymentSessionAmountResponse: PaymentSessionAmountResponse? = null
        var returnUrl: String? = null
        var decoding = true
        var bitMask = 0
        // Consumes elements in decoder order until DECODE_DONE, and each index read sets bit n of
        // the mask. An index above 6 throws UnknownFieldException.
        while(decoding){
            when(val i: Int = compositeDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // Each string element is read directly with decodeStringElement, and a repeat
                    // of the same key overwrites the earlier value.
                    merchantAccount = compositeDecoder.decodeStringElement(descriptor, index = 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    reference = compositeDecoder.decodeStringElement(descriptor, index = 1)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, index = 2)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    sessionData = compositeDecoder.decodeStringElement(descriptor, index = 3)
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    // Nested objects are decoded by their sibling serializers, which open and
                    // close their own structures. If this index repeats, the earlier value goes in
                    // as previousValue.
                    metadata = compositeDecoder.decodeSerializableElement(descriptor, index = 4, deserializer = SessionMetaDataSerializer, previousValue = metadata)
                    bitMask = bitMask or (1 shl 4)
                }
                5 -> {
                    paymentSessionAmountResponse = compositeDecoder.decodeSerializableElement(descriptor, index = 5, deserializer = PaymentSessionAmountResponseSerializer, previousValue = paymentSessionAmountResponse)
                    bitMask = bitMask or (1 shl 5)
                }
                6 -> {
                    returnUrl = compositeDecoder.decodeStringElement(descriptor, index = 6)
                    bitMask = bitMask or (1 shl 6)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder sees the structure closed after
        // every element has been consumed.
        compositeDecoder.endStructure(descriptor)

        // Arguments follow descriptor order after the mask. Example: all seven present gives mask
        // 127, while a payload missing returnUrl gives 63, with returnUrl passed as null.
        return PaymentSessionResponse(
            bitMask,
            merchantAccount,
            reference,
            id,
            sessionData,
            metadata,
            paymentSessionAmountResponse,
            returnUrl,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentSessionResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Encoding of the seven elements is left to the model's write$Self, placed between
        // beginStructure and endStructure.
        PaymentSessionResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
