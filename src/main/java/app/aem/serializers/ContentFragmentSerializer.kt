/*
 * Maps ContentFragment to and from a sixteen-element structure in which only _path (0), _metadata
 * (1) and id (6) are required. The rest are optional and nullable, including nested bodyCopy and
 * image objects and a list of ColorCard. Decoding dispatches each reported index to a string,
 * nested-object or list decode, and sets 1 shl index in a mask. All sixteen values are then passed
 * with the mask to the constructor in descriptor order. The descriptor, childSerializers array,
 * decode branches and constructor arguments share one index order, and encoding delegates element
 * writing to ContentFragment.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.BodyCopy
import com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard
import com.evdarex.diy.service.aem.data.datasource.api.models.ContentFragment
import com.evdarex.diy.service.aem.data.datasource.api.models.Image
import com.evdarex.diy.service.aem.data.datasource.api.models.Metadata
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContentFragmentSerializer : GeneratedSerializer<ContentFragment> {
    /**
     * The element count of 16 matches the addElement calls below. Only indexes 0, 1 and 6 carry
     * the false flag that marks them as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.ContentFragment", this, 16).apply {
        this.addElement("_path", false)
        this.addElement("_metadata", false)
        this.addElement("title", true)
        this.addElement("subtitle", true)
        this.addElement("cards", true)
        this.addElement("linkObject", true)
        this.addElement("id", false)
        this.addElement("secondaryId", true)
        this.addElement("secondaryIdType", true)
        this.addElement("type", true)
        this.addElement("bodyCopy", true)
        this.addElement("image", true)
        this.addElement("linkText", true)
        this.addElement("internalLink", true)
        this.addElement("externalLink", true)
        this.addElement("linkAriaLabel", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Every optional slot is wrapped with nullable, including BodyCopySerializer and
        // ImageSerializer. This matches the decodeNullableSerializableElement calls in
        // deserialize.
        return kotlin.arrayOf(
            StringSerializer,
            MetadataSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (ContentFragment.`$childSerializers`[4].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BodyCopySerializer.nullable,
            ImageSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ContentFragment {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        var reading: Boolean = true
        // one bit per element index that was present in the input
        var seen: Int = 0
        // Each local stays null unless its index is decoded. An optional element whose key is
        // missing and one sent as explicit null both leave the value null, but only the second
        // sets its bit.
        var path: String? = null
        var metadata: Metadata? = null
        var title: String? = null
        var subtitle: String? = null
        var cards: List<ColorCard>? = null
        var linkObject: String? = null
        var id: String? = null
        var secondaryId: String? = null
        var secondaryIdType: String? = null
        var type: String? = null
        var bodyCopy: BodyCopy? = null
        var image: Image? = null
        var linkText: String? = null
        var internalLink: String? = null
        var externalLink: String? = null
        var linkAriaLabel: String? = null

        while (reading) {
            // Indexes may come in any order. Any index above 15 throws UnknownFieldException.
            when (val index: Int = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    path =
                        input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    metadata =
                        input.decodeSerializableElement(descriptor, 1, MetadataSerializer, metadata)
                    seen = seen or 2
                }

                2 -> {
                    // title is optional and nullable, so it uses the nullable element decode
                    // rather than decodeStringElement, which the required _path and id use.
                    title =
                        input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                    seen = seen or 4
                }

                3 -> {
                    subtitle =
                        input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, subtitle)
                    seen = seen or 8
                }

                4 -> {
                    // The cards list is read through slot 4 of `$childSerializers`, cast to a
                    // nullable List<ColorCard> strategy. An explicit null leaves cards null while
                    // still setting bit 16.
                    cards =
                        input.decodeNullableSerializableElement(descriptor, 4,
                            ContentFragment.`$childSerializers`[4].value as DeserializationStrategy<List<ColorCard>?>,
                            cards)
                    seen = seen or 16
                }

                5 -> {
                    linkObject =
                        input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, linkObject)
                    seen = seen or 32
                }

                6 -> {
                    // id is required and non-null here, while secondaryId and secondaryIdType at 7
                    // and 8 are optional.
                    id =
                        input.decodeStringElement(descriptor, 6)
                    seen = seen or 64
                }

                7 -> {
                    secondaryId =
                        input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, secondaryId)
                    seen = seen or 128
                }

                8 -> {
                    secondaryIdType =
                        input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, secondaryIdType)
                    seen = seen or 256
                }

                9 -> {
                    type =
                        input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, type)
                    seen = seen or 512
                }

                10 -> {
                    // The nested body copy is decoded by BodyCopySerializer, and a null literal is
                    // accepted. In ColorCard the same field is required.
                    bodyCopy = input.decodeNullableSerializableElement(descriptor, 10, BodyCopySerializer, bodyCopy)
                    seen = seen or 1024
                }

                11 -> {
                    // The nested image is nullable here, unlike in ColorCard, where image is
                    // required and uses the non-null path.
                    image = input.decodeNullableSerializableElement(descriptor, 11, ImageSerializer, image)
                    seen = seen or 2048
                }

                12 -> {
                    linkText =
                        input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, linkText)
                    seen = seen or 4096
                }

                13 -> {
                    internalLink =
                        input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, internalLink)
                    seen = seen or 8192
                }

                14 -> {
                    externalLink =
                        input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, externalLink)
                    seen = seen or 16384
                }

                15 -> {
                    linkAriaLabel =
                        input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, linkAriaLabel)
                    // The highest index, 15, maps to bit 32768. An input with _path, _metadata,
                    // title and id present gives 1+2+4+64 = 71.
                    seen = seen or 32768
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The order is the mask, then elements 0 to 15 in descriptor order, then a null final
        // argument. Swapping two String arguments would compile but store values in the wrong
        // fields.
        val result: ContentFragment = ContentFragment(
            seen,
            path,
            metadata,
            title,
            subtitle,
            cards,
            linkObject,
            id,
            secondaryId,
            secondaryIdType,
            type,
            bodyCopy,
            image,
            linkText,
            internalLink,
            externalLink,
            linkAriaLabel,
            null
        )

        return result
    }

    override fun serialize(encoder: Encoder, self: ContentFragment) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // ContentFragment writes its own elements against this descriptor inside the structure
        // opened above, and endStructure must follow it.
        ContentFragment.`write$Self$service_aem_release`(self, output, descriptor)
        output.endStructure(descriptor)
    }
}
