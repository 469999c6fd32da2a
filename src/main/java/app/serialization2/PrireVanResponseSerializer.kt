/*
 * Converts PrireVanResponse, a single required Boolean status, to and from a structured format
 * with kotlinx.serialization. serialize hands the value to the model's `write$Self` between
 * beginStructure and endStructure. deserialize loops until decodeElementIndex returns -1, reads
 * index 0 as a Boolean, and passes it with the presence mask to the constructor.
 */
package app.serialization2

import com.evdarex.diy.service.order.data.api.model.PrireVanResponse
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
object PrireVanResponseSerializer : GeneratedSerializer<PrireVanResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.PrireVanResponse", this, 1).apply {
        addElement("status", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: PrireVanResponse) {
        val s = encoder.beginStructure(descriptor)
        PrireVanResponse.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PrireVanResponse {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // bit n is set once element n has been read
        var loadMask = 0
        // Starts false, so an absent status and a false status differ only in the mask.
        var status = false

        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // Read with decodeBooleanElement directly, unlike the
                    // BooleanAsIntegerSerializer path used for the opt-in flag in
                    // CreateOrderRequest.
                    status = composite.decodeBooleanElement(descriptor, 0)
                    loadMask = loadMask or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example: an input holding status true gives mask 1 and status true, while an empty
        // object ends the loop at once with mask 0 and status false.
        return PrireVanResponse(
            loadMask,
            status,
            null
        )
    }
}
