/*
 * Reads and writes OrderDetailsResponse with kotlinx.serialization across fourteen elements: two
 * integer ids, address and contact strings, an optional client token, a required line-item list
 * and an optional delivery fee. The descriptor's order sets the index used by childSerializers, by
 * the when branches and by the mask bit 1 shl index, so all three must move together. Writing
 * delegates to the model's `write$Self`. Reading decodes in whatever key order the input uses,
 * keeps each value in a local, then passes the mask and the values to the constructor.
 */
package app.serialization2

import com.evdarex.diy.service.order.data.api.model.LineItemResponse
import com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse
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
object OrderDetailsResponseSerializer : GeneratedSerializer<OrderDetailsResponse> {
    /**
     * Only orderId, userId and lineItems are required; the other eleven elements are flagged
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse", this, 14).apply {
        addElement("orderId", false)
        addElement("userId", false)
        addElement("firstName", true)
        addElement("lastName", true)
        addElement("email", true)
        addElement("address1", true)
        addElement("address2", true)
        addElement("city", true)
        addElement("state", true)
        addElement("postal", true)
        addElement("country", true)
        addElement("clientToken", true)
        addElement("lineItems", false)
        addElement("deliveryFee", true)
    }

    /**
     * address2, clientToken and deliveryFee, at indexes 6, 11 and 13, have nullable serializers;
     * the other optional strings are non-null and must hold a string when present.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        OrderDetailsResponse.`$childSerializers`[12].value,
        Double.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: OrderDetailsResponse) {
        val s = encoder.beginStructure(descriptor)
        OrderDetailsResponse.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderDetailsResponse {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // The integer ids start at 0, so an absent id and a real 0 differ only in bits 0x1 and
        // 0x2.
        var orderId = 0
        var userId = 0
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        // Holds the element named "postal" at index 9.
        var zip: String? = null
        var country: String? = null
        var clientToken: String? = null
        var lineItems: List<LineItemResponse>? = null
        var deliveryFee: Double? = null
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
                    firstName = composite.decodeStringElement(descriptor, 2)
                    loadMask = loadMask or 0x00000004
                }
                3 -> {
                    lastName = composite.decodeStringElement(descriptor, 3)
                    loadMask = loadMask or 0x00000008
                }
                4 -> {
                    email = composite.decodeStringElement(descriptor, 4)
                    loadMask = loadMask or 0x00000010
                }
                5 -> {
                    address1 = composite.decodeStringElement(descriptor, 5)
                    loadMask = loadMask or 0x00000020
                }
                6 -> {
                    // address2 goes through the nullable read, so an explicit null is accepted,
                    // while its neighbouring strings use decodeStringElement.
                    address2 = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), address2) as String?
                    loadMask = loadMask or 0x00000040
                }
                7 -> {
                    city = composite.decodeStringElement(descriptor, 7)
                    loadMask = loadMask or 0x00000080
                }
                8 -> {
                    state = composite.decodeStringElement(descriptor, 8)
                    loadMask = loadMask or 0x00000100
                }
                9 -> {
                    zip = composite.decodeStringElement(descriptor, 9)
                    loadMask = loadMask or 0x00000200
                }
                10 -> {
                    country = composite.decodeStringElement(descriptor, 10)
                    loadMask = loadMask or 0x00000400
                }
                11 -> {
                    clientToken = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), clientToken) as String?
                    loadMask = loadMask or 0x00000800
                }
                12 -> {
                    // The list serializer comes from the model's shared `$childSerializers` entry
                    // 12, the same object childSerializers returns for that index.
                    lineItems = composite.decodeSerializableElement(descriptor, 12, OrderDetailsResponse.`$childSerializers`[12].value as KSerializer<List<LineItemResponse>>, lineItems)
                    loadMask = loadMask or 0x00001000
                }
                13 -> {
                    // The last element sets bit 13, 0x2000; reading all fourteen gives 0x3FFF =
                    // 16383.
                    deliveryFee = composite.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), deliveryFee) as Double?
                    loadMask = loadMask or 0x00002000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Example: a response with only orderId, userId and lineItems gives mask 0x1 | 0x2 |
        // 0x1000 = 4099, and every other local is passed with its initial null value.
        return OrderDetailsResponse(
            loadMask,
            orderId,
            userId,
            firstName,
            lastName,
            email,
            address1,
            address2,
            city,
            state,
            zip,
            country,
            clientToken,
            lineItems,
            deliveryFee,
            null
        )
    }
}
