/*
 * Handles the top-level cart promo structure: an enabled flag, a list of target colors and a
 * nested content block. The list element reuses the lazily held serializer at index 1 of
 * CartPromo's `$childSerializers`. The content element goes through CartPromoContentSerializer, so
 * decoding one promo runs that object's decode loop inside its own.
 */
package app.cart.serialization

import com.evdarex.diy.feature.cart.domain.checkout.CartPromo
import com.evdarex.diy.feature.cart.domain.checkout.CartPromoContent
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

/**
 * Serializer for [CartPromo]. Writing is delegated to the class's generated `write$Self`;
 * reading records the present fields in a bit mask for the generated constructor.
 */
@OptIn(InternalSerializationApi::class)
public object CartPromoSerializer : GeneratedSerializer<CartPromo> {
    /**
     * Indices 0, 1 and 2 set here must line up with the order of childSerializers and with the
     * branches of deserialize. All three elements are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.feature.cart.domain.checkout.CartPromo", this, 3,
    ).apply {
        addElement("isEnabled", true)
        addElement("target_colors", true)
        addElement("content", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazies = CartPromo.`$childSerializers`
        return arrayOf<KSerializer<*>>(Boolean.serializer(), lazies[1].value, CartPromoContentSerializer)
    }

    override fun serialize(encoder: Encoder, value: CartPromo) {
        val output = encoder.beginStructure(descriptor)
        CartPromo.`write$Self$feature_cart_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CartPromo {
        val input = decoder.beginStructure(descriptor)
        val lazies = CartPromo.`$childSerializers`
        var seen = 0
        // Starts as false so that a payload without isEnabled still reaches the constructor with a
        // value. Only bit 1 of seen records whether the field was really read.
        var isEnabled = false
        var targetColors: List<TargetColor>? = null
        var content: CartPromoContent? = null
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    isEnabled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The list decoded earlier is passed back in, so if target_colors appears
                    // twice the decoder receives the earlier value as the old value. The unchecked
                    // cast relies on index 1 of `$childSerializers` holding a List<TargetColor>
                    // serializer.
                    targetColors = input.decodeSerializableElement(
                        descriptor, 1,
                        lazies[1].value as KSerializer<List<TargetColor>>,
                        targetColors,
                    )
                    seen = seen or 2
                }
                2 -> {
                    content = input.decodeSerializableElement(
                        descriptor, 2, CartPromoContentSerializer, content,
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return CartPromo(seen, isEnabled, targetColors, content, null)
    }
}
