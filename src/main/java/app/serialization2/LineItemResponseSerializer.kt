/*
 * Reads and writes LineItemResponse with kotlinx.serialization across eight elements: SKU,
 * quantity, SKU type, colour number, an optional nullable tax total, price, adjustment total and
 * an active flag. The element order declared in the descriptor is the contract for
 * childSerializers and for the when branches in deserialize. Each index n maps to mask bit 1 shl
 * n. Writing delegates to `write$Self`, and reading fills typed locals from the stream and passes
 * them, after the mask, into the constructor.
 */
package app.serialization2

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
object LineItemResponseSerializer : GeneratedSerializer<LineItemResponse> {
    /**
     * totalTax, index 4, is the one optional element; the other seven are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.order.data.api.model.LineItemResponse", this, 8).apply {
        addElement("sku", false)
        addElement("quantity", false)
        addElement("skuType", false)
        addElement("colorNumber", false)
        addElement("totalTax", true)
        addElement("price", false)
        addElement("totalAdjustment", false)
        addElement("active", false)
    }

    /**
     * Entry 4 is the only nullable serializer, matching the nullable read used for totalTax below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Double.serializer().nullable,
        Double.serializer(),
        Double.serializer(),
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: LineItemResponse) {
        val s = encoder.beginStructure(descriptor)
        LineItemResponse.`write$Self`(value, s, descriptor)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LineItemResponse {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        // bit n is set once element n has been read
        var loadMask = 0
        var sku: String? = null
        var quantity = 0
        var skuType: String? = null
        var colorNumber: String? = null
        // Only totalTax starts null and may stay null after a read; the other numeric and Boolean
        // locals start at 0, 0.0 and false, so their mask bits alone show whether they were
        // present.
        var totalTax: Double? = null
        var price = 0.0
        var totalAdjustment = 0.0
        var active = false

        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    sku = composite.decodeStringElement(descriptor, 0)
                    loadMask = loadMask or 0x00000001
                }
                1 -> {
                    quantity = composite.decodeIntElement(descriptor, 1)
                    loadMask = loadMask or 0x00000002
                }
                2 -> {
                    skuType = composite.decodeStringElement(descriptor, 2)
                    loadMask = loadMask or 0x00000004
                }
                3 -> {
                    colorNumber = composite.decodeStringElement(descriptor, 3)
                    loadMask = loadMask or 0x00000008
                }
                4 -> {
                    // An explicit null is accepted as a value here and the bit is still set, so a
                    // present null differs from an absent key.
                    totalTax = composite.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), totalTax) as Double?
                    loadMask = loadMask or 0x00000010
                }
                5 -> {
                    price = composite.decodeDoubleElement(descriptor, 5)
                    loadMask = loadMask or 0x00000020
                }
                6 -> {
                    totalAdjustment = composite.decodeDoubleElement(descriptor, 6)
                    loadMask = loadMask or 0x00000040
                }
                7 -> {
                    // The highest bit here is 0x80, so reading all eight elements gives a mask of
                    // 0xFF = 255.
                    active = composite.decodeBooleanElement(descriptor, 7)
                    loadMask = loadMask or 0x00000080
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Arguments follow the mask and then the index order 0 to 7, with a final null after
        // active.
        return LineItemResponse(
            loadMask,
            sku,
            quantity,
            skuType,
            colorNumber,
            totalTax,
            price,
            totalAdjustment,
            active,
            null
        )
    }
}
