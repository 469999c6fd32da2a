/*
 * Converts OrderAddressRequest, nine address and contact strings, to and from a structured format
 * with kotlinx.serialization. Every element is declared optional, so an input may leave out any of
 * them, and the mask built in deserialize records which ones arrived. Writing delegates to
 * `write$Self` between beginStructure and endStructure. Reading maps each element index to a local
 * and a mask bit, then passes the mask and all nine locals to the model constructor.
 */
package app.serialization2

import com.evdarex.diy.service.order.data.api.model.OrderAddressRequest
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
object OrderAddressRequestSerializer : GeneratedSerializer<OrderAddressRequest> {
    /**
     * This order puts address2 after postal and country last, so the indexes differ from those in
     * OrderDetailsResponse; branches and bits must follow these indexes, not the field names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.OrderAddressRequest", this, 9).apply {
        addElement("firstName", true)
        addElement("lastName", true)
        addElement("email", true)
        addElement("address1", true)
        addElement("city", true)
        addElement("state", true)
        addElement("postal", true)
        addElement("address2", true)
        addElement("country", true)
    }

    /**
     * All nine are non-null String serializers even though each element is optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: OrderAddressRequest) {
        val s = encoder.beginStructure(descriptor)
        OrderAddressRequest.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderAddressRequest {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // bit n is set once element n has been read
        var loadMask = 0
        // Each local starts null and stays null only when its key is absent from the input.
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var address1: String? = null
        var city: String? = null
        var state: String? = null
        var postal: String? = null
        var address2: String? = null
        var country: String? = null

        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // A present element must hold a string, since decodeStringElement has no null
                    // path, unlike the nullable reads used in the response serializers.
                    firstName = composite.decodeStringElement(descriptor, 0)
                    loadMask = loadMask or 0x00000001
                }
                1 -> {
                    lastName = composite.decodeStringElement(descriptor, 1)
                    loadMask = loadMask or 0x00000002
                }
                2 -> {
                    email = composite.decodeStringElement(descriptor, 2)
                    loadMask = loadMask or 0x00000004
                }
                3 -> {
                    address1 = composite.decodeStringElement(descriptor, 3)
                    loadMask = loadMask or 0x00000008
                }
                4 -> {
                    city = composite.decodeStringElement(descriptor, 4)
                    loadMask = loadMask or 0x00000010
                }
                5 -> {
                    state = composite.decodeStringElement(descriptor, 5)
                    loadMask = loadMask or 0x00000020
                }
                6 -> {
                    postal = composite.decodeStringElement(descriptor, 6)
                    loadMask = loadMask or 0x00000040
                }
                7 -> {
                    address2 = composite.decodeStringElement(descriptor, 7)
                    loadMask = loadMask or 0x00000080
                }
                8 -> {
                    country = composite.decodeStringElement(descriptor, 8)
                    // Index 8 uses bit 0x100, the ninth bit, so a full address gives a mask of
                    // 0x1FF = 511.
                    loadMask = loadMask or 0x00000100
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example: with only firstName, email and city present the mask is 0x1 | 0x4 | 0x10 = 21,
        // and the other six strings are passed as null.
        return OrderAddressRequest(
            loadMask,
            firstName,
            lastName,
            email,
            address1,
            city,
            state,
            postal,
            address2,
            country,
            null
        )
    }
}
