// Mirrors the serialization plugin's generated code, so it relies on the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.serializers

import com.evdarex.diy.service.payment.data.api.models.PaymentSessionAmountResponse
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
 * Serializes PaymentSessionAmountResponse as two required string elements, currency at index 0 and
 * value at index 1.
 */
object PaymentSessionAmountResponseSerializer : GeneratedSerializer<PaymentSessionAmountResponse>{
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.payment.data.api.models.PaymentSessionAmountResponse", this, 2).apply {
            // Both are added as not optional, and the order they are added sets the indices
            // deserialize switches on.
            addElement("currency", false)
            addElement("value", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Holds one StringSerializer per element, in the same order as the descriptor.
        return arrayOf(StringSerializer, StringSerializer)
    }

    /**
     * Decodes string elements in the order the decoder supplies them until DECODE_DONE. Any index
     * beyond 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PaymentSessionAmountResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var currency: String? = null
        var value: String? = null
        var decoding = true
        // Bit 0 marks currency and bit 1 marks value. A payload holding only value yields 2, and
        // one holding both yields 3.
        var bitMask = 0
        while(decoding){
            when(val i: Int = compositeDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    currency = compositeDecoder.decodeStringElement(descriptor, index = 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    // A repeated key simply overwrites the earlier string, and the bit stays set.
                    value = compositeDecoder.decodeStringElement(descriptor, index = 1)
                    bitMask = bitMask or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Unread fields arrive here as null, and the mask passed first identifies which ones those
        // are.
        return PaymentSessionAmountResponse(
            bitMask,
            currency,
            value,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentSessionAmountResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model's write$Self writes currency and value inside the structure opened here and
        // closed on the next line.
        PaymentSessionAmountResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
