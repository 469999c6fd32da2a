/*
 * Reads and writes ItemsUpdateResponse with kotlinx.serialization: two integer ids, an optional
 * nullable client token and a required line-item list. The descriptor, childSerializers and the
 * when branches in deserialize share one index order, 0 to 3, and that index also picks the bit
 * set in the presence mask. Serialization is delegated to the model's `write$Self` inside a
 * begin/end structure pair. Deserialization collects values in locals and passes them, after the
 * mask, to the model constructor.
 */
package app.serialization2

import com.evdarex.diy.service.order.data.api.model.ItemsUpdateResponse
import com.evdarex.diy.service.order.data.api.model.LineItemResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ItemsUpdateResponseSerializer : GeneratedSerializer<ItemsUpdateResponse> {
    /**
     * Four elements; only clientToken, index 2, is flagged optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.ItemsUpdateResponse", this, 4).apply {
        addElement("orderId", false)
        addElement("userId", false)
        addElement("clientToken", true)
        addElement("lineItems", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        Int.serializer(),
        String.serializer().nullable,
        ItemsUpdateResponse.`$childSerializers`[3].value
    )

    /**
     * beginStructure must come before `write$Self` and endStructure after it, so the encoder opens
     * and closes the object around the element writes.
     */
    override fun serialize(encoder: Encoder, value: ItemsUpdateResponse) {
        val s = encoder.beginStructure(descriptor)
        ItemsUpdateResponse.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ItemsUpdateResponse {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // Ids start at 0, so a missing id can be told from a real 0 only by its mask bit.
        var orderId = 0
        var userId = 0
        var clientToken: String? = null
        var lineItems: List<LineItemResponse>? = null
        // bit n is set once element n has been read
        var loadMask = 0

        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    orderId = composite.decodeIntElement(descriptor, 0)
                    loadMask = loadMask or 0x00000001
                }
                1 -> {
                    userId = composite.decodeIntElement(descriptor, 1)
                    loadMask = loadMask or 0x00000002
                }
                2 -> {
                    // Read through the nullable path so an explicit null is accepted as a value,
                    // and the bit is still set for it.
                    clientToken = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), clientToken) as String?
                    loadMask = loadMask or 0x00000004
                }
                3 -> {
                    lineItems = composite.decodeSerializableElement(descriptor, 3, ItemsUpdateResponse.`$childSerializers`[3].value as KSerializer<List<LineItemResponse>>, lineItems)
                    loadMask = loadMask or 0x00000008
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example: all four keys present gives mask 0x1 | 0x2 | 0x4 | 0x8 = 15.
        return ItemsUpdateResponse(
            loadMask,
            orderId,
            userId,
            clientToken,
            lineItems,
            null
        )
    }
}
