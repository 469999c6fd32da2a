/*
 * Converts CreateOrderRequest to and from a structured format with kotlinx.serialization. It has
 * three elements: a line-item list, a nullable client token and an opt-in flag. The descriptor
 * fixes each element's name and index, and childSerializers lists one serializer per index in that
 * same order. deserialize uses the same index both to pick a branch and to set a presence bit,
 * then builds the object from the collected values and mask.
 */
package app.serialization2

import com.evdarex.diy.core.data.retrofit.BooleanAsIntegerSerializer
import com.evdarex.diy.service.order.data.api.model.CreateOrderRequest
import com.evdarex.diy.service.order.data.api.model.LineItemRequest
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
object CreateOrderRequestSerializer : GeneratedSerializer<CreateOrderRequest> {
    /**
     * Only clientToken is flagged optional, and lineItems and newsletterOptIn are required;
     * element order here must stay aligned with childSerializers and the when branches below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.CreateOrderRequest", this, 3).apply {
        addElement("lineItems", false)
        addElement("clientToken", true)
        addElement("newsletterOptIn", false)
    }

    /**
     * Index 0 reuses the model's shared list serializer, the same object deserialize casts for
     * element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        CreateOrderRequest.`$childSerializers`[0].value,
        String.serializer().nullable,
        BooleanAsIntegerSerializer
    )

    override fun serialize(encoder: Encoder, value: CreateOrderRequest) {
        val s = encoder.beginStructure(descriptor)
        CreateOrderRequest.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CreateOrderRequest {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // bit n is set once element n has been read
        var loadMask = 0
        var lineItems: List<LineItemRequest>? = null
        var clientToken: String? = null
        var newsletterOptIn = false

        // Keys may arrive in any order; the loop ends when decodeElementIndex returns -1, and any
        // index outside 0..2 raises UnknownFieldException.
        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    lineItems = composite.decodeSerializableElement(descriptor, 0, CreateOrderRequest.`$childSerializers`[0].value as KSerializer<List<LineItemRequest>>, lineItems)
                    loadMask = loadMask or 0x00000001
                }
                1 -> {
                    clientToken = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clientToken) as String?
                    loadMask = loadMask or 0x00000002
                }
                2 -> {
                    // The flag is read through BooleanAsIntegerSerializer, matching entry 2 of
                    // childSerializers, not through decodeBooleanElement.
                    newsletterOptIn = composite.decodeSerializableElement(descriptor, 2, BooleanAsIntegerSerializer, newsletterOptIn)
                    loadMask = loadMask or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example: input with lineItems and newsletterOptIn but no clientToken leaves the mask at
        // 0b101 = 5 and clientToken null.
        return CreateOrderRequest(
            loadMask,
            lineItems,
            clientToken,
            newsletterOptIn,
            null
        )
    }
}
