/*
 * Converts CartPromoContent to and from a structure of four string elements: title, subtitle,
 * cta_label and cta_link. The descriptor fixes the index of each element, and childSerializers
 * lists one string serializer per index. serialize hands the whole object to CartPromoContent's
 * write$Self between beginStructure and endStructure. deserialize reads elements in whatever order
 * the decoder yields them, then builds the object from a bit mask that records which elements were
 * present.
 */
package app.cart.serialization

import com.evdarex.diy.feature.cart.domain.checkout.CartPromoContent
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
public object CartPromoContentSerializer : GeneratedSerializer<CartPromoContent> {
    /**
     * All four elements are added as optional, so input that lacks any of them is not rejected
     * here. The order of the addElement calls sets the indices 0 to 3 that deserialize switches
     * on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.feature.cart.domain.checkout.CartPromoContent", this, 4,
    ).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("cta_label", true)
        addElement("cta_link", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(serializer, serializer, serializer, serializer)
    }

    override fun serialize(encoder: Encoder, value: CartPromoContent) {
        val output = encoder.beginStructure(descriptor)
        CartPromoContent.`write$Self$feature_cart_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CartPromoContent {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read. For input holding only title and cta_link, seen
        // ends as 1 or 8 = 9, and the absent fields stay null.
        var seen = 0
        var title: String? = null
        var subtitle: String? = null
        var ctaLabel: String? = null
        var ctaLink: String? = null
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    subtitle = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    ctaLabel = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    ctaLink = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return CartPromoContent(seen, title, subtitle, ctaLabel, ctaLink, null)
    }
}
