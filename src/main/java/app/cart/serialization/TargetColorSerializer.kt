/*
 * Serializes a target color as a number, a name and a nested included_products object. The nested
 * element goes to IncludedProductsSerializer both in childSerializers and during decoding, so
 * reading a TargetColor runs that serializer's loop inside its own structure. Writing goes through
 * TargetColor's write$Self between beginStructure and endStructure.
 */
package app.cart.serialization

import com.evdarex.diy.feature.cart.domain.checkout.IncludedProducts
import com.evdarex.diy.feature.cart.domain.checkout.TargetColor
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
public object TargetColorSerializer : GeneratedSerializer<TargetColor> {
    /**
     * All three elements are optional. Index 0 is number, 1 is name and 2 is included_products,
     * matching the branches of deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.feature.cart.domain.checkout.TargetColor", this, 3,
    ).apply {
        addElement("number", true)
        addElement("name", true)
        addElement("included_products", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(serializer, serializer, IncludedProductsSerializer)
    }

    override fun serialize(encoder: Encoder, value: TargetColor) {
        val output = encoder.beginStructure(descriptor)
        TargetColor.`write$Self$feature_cart_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TargetColor {
        val input = decoder.beginStructure(descriptor)
        // The bit values 1, 2 and 4 follow element indices 0, 1 and 2. A payload with only number
        // and included_products gives seen = 5, with name left null.
        var seen = 0
        var number: String? = null
        var name: String? = null
        var included: IncludedProducts? = null
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    number = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The included value decoded earlier is passed as the old value, so a repeated
                    // included_products key reaches the decoder with the first result available.
                    included = input.decodeSerializableElement(
                        descriptor, 2, IncludedProductsSerializer, included,
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return TargetColor(seen, number, name, included, null)
    }
}
