// Mirrors the serialization plugin's generated code, so it relies on the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.serializers

import com.evdarex.diy.service.payment.data.api.models.GetPaymentsResponse
import com.evdarex.diy.service.payment.data.api.models.PaymentMethod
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

/**
 * Serializes GetPaymentsResponse as a one-field structure. Its paymentMethods list uses the
 * serializer stored in the model's $childSerializers table.
 */
object GetPaymentsResponseSerializer : GeneratedSerializer<GetPaymentsResponse>{
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.payment.data.api.models.GetPaymentsResponse", this, 1).apply {
            // Marked not optional; it is element 0, the only index deserialize accepts.
            addElement("paymentMethods", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Takes entry 0 from the same table deserialize uses. This keeps the declared child
        // serializer and the one that actually decodes the list the same.
        return arrayOf(GetPaymentsResponse.`$childSerializers`[0].value)
    }

    override fun deserialize(decoder: Decoder): GetPaymentsResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var paymentMethods: List<PaymentMethod>? = null
        var decoding = true
        var bitMask = 0
        // Loops until DECODE_DONE, and any index but 0 throws UnknownFieldException. An empty
        // structure leaves the list null and the mask at 0.
        while(decoding){
            when(val i: Int = compositeDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // Any list already decoded for this index is handed back as previousValue. The
                    // result is cast from the table's untyped serializer to List<PaymentMethod>?.
                    paymentMethods = compositeDecoder.decodeSerializableElement(descriptor, index = 0, deserializer = GetPaymentsResponse.`$childSerializers`[0].value, previousValue = paymentMethods) as List<PaymentMethod>?
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Mask 1 means paymentMethods was read; 0 means it was absent and the value passed is
        // null.
        return GetPaymentsResponse(
            bitMask,
            paymentMethods,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: GetPaymentsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Field writing is left to the model's write$Self, placed between beginStructure and
        // endStructure.
        GetPaymentsResponse.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
