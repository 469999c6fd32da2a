/*
 * Reads and writes IncludedProducts as a two-field structure of booleans, peel_and_stick and
 * color_chip. Writing passes the value to IncludedProducts' write$Self inside one structure.
 * Reading loops over decodeElementIndex until DECODE_DONE and records each field it sees in a bit
 * mask.
 */
package app.cart.serialization

import com.evdarex.diy.feature.cart.domain.checkout.IncludedProducts
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object IncludedProductsSerializer : GeneratedSerializer<IncludedProducts> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.feature.cart.domain.checkout.IncludedProducts", this, 2,
    ).apply {
        addElement("peel_and_stick", true)
        addElement("color_chip", true)
    }

    /**
     * One Boolean serializer instance serves both indices, matching the two descriptor elements in
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = Boolean.serializer()
        return arrayOf<KSerializer<*>>(serializer, serializer)
    }

    override fun serialize(encoder: Encoder, value: IncludedProducts) {
        val output = encoder.beginStructure(descriptor)
        IncludedProducts.`write$Self$feature_cart_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): IncludedProducts {
        val input = decoder.beginStructure(descriptor)
        var reading = true
        // Bit 1 marks peel_and_stick and bit 2 marks color_chip. Input holding only color_chip set
        // to true gives seen = 2, with peelAndStick left false.
        var seen = 0
        var peelAndStick = false
        var colorChip = false
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    peelAndStick = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    colorChip = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Both booleans are passed even when they were absent, so the mask is the only record of
        // which values came from the input.
        return IncludedProducts(seen, peelAndStick, colorChip, null)
    }
}
