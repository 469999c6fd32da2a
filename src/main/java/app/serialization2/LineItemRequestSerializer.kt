/*
 * Converts LineItemRequest, a SKU string and an integer quantity, both required, to and from a
 * structured format with kotlinx.serialization. Writing goes through the model's `write$Self`.
 * Reading loops over element indexes, stores each value in a local and sets its mask bit, then
 * builds the model from the mask and values.
 */
package app.serialization2

import com.evdarex.diy.service.order.data.api.model.LineItemRequest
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
object LineItemRequestSerializer : GeneratedSerializer<LineItemRequest> {
    /**
     * Index 0 is sku and index 1 is quantity; the same numbers drive childSerializers, the
     * branches below and the readMask bits.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.LineItemRequest", this, 2).apply {
        addElement("sku", false)
        addElement("quantity", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        Int.serializer()
    )

    override fun serialize(encoder: Encoder, value: LineItemRequest) {
        val s = encoder.beginStructure(descriptor)
        LineItemRequest.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LineItemRequest {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // bit n is set once element n has been read
        var readMask = 0
        var sku: String? = null
        // Starts at 0, so only bit 0x2 of readMask shows whether quantity was actually read.
        var quantity = 0

        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    sku = composite.decodeStringElement(descriptor, 0)
                    readMask = readMask or 0x00000001
                }
                1 -> {
                    quantity = composite.decodeIntElement(descriptor, 1)
                    readMask = readMask or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example: an input listing quantity before sku reads index 1 then 0, giving readMask 0b11
        // = 3 whatever the key order.
        return LineItemRequest(
            readMask,
            sku,
            quantity,
            null
        )
    }
}
