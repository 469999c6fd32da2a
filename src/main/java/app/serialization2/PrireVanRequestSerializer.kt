/*
 * Converts PrireVanRequest, a single required orderId, to and from a structured format with
 * kotlinx.serialization. serialize wraps the model's `write$Self` in a structure. deserialize
 * reads the one element into a local, records it in bit 0 of the mask and builds the model from
 * both.
 */
package app.serialization2

import com.evdarex.diy.service.order.data.api.model.PrireVanRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PrireVanRequestSerializer : GeneratedSerializer<PrireVanRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.PrireVanRequest", this, 1).apply {
        // Here orderId is a string, unlike the integer orderId in the response serializers.
        addElement("orderId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: PrireVanRequest) {
        val s = encoder.beginStructure(descriptor)
        PrireVanRequest.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PrireVanRequest {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // bit n is set once element n has been read
        var loadMask = 0
        var orderId: String? = null

        while (flag) {
            // Any index other than -1 or 0 stops decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    orderId = composite.decodeStringElement(descriptor, 0)
                    loadMask = loadMask or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask is 1 if orderId was read, and 0 if the input had no such key, in which case
        // orderId is passed as null.
        return PrireVanRequest(
            loadMask,
            orderId,
            null
        )
    }
}
