/*
 * Maps ColorCard to and from a format as an eleven-element structure. Elements 0 to 7 are
 * required, covering the path, metadata, several strings, bodyCopy and image. Elements 8 to 10 are
 * optional nullable strings. Decoding sends nested objects to MetadataSerializer,
 * BodyCopySerializer and ImageSerializer, reads plain strings directly, and ORs 1 shl index into a
 * mask for each element it meets. That mask plus all eleven values, in descriptor order, build the
 * ColorCard. Any reordering must be done in the descriptor, childSerializers, the decode branches
 * and the constructor call together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.BodyCopy
import com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard
import com.evdarex.diy.service.aem.data.datasource.api.models.Image
import com.evdarex.diy.service.aem.data.datasource.api.models.Metadata
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ColorCardSerializer : GeneratedSerializer<ColorCard> {
    /**
     * The element count of 11 must match the addElement calls. The required/optional flags split
     * at index 8: everything before it is required, and secondaryId, secondaryIdType and
     * colorHexValue are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard", this, 11).apply {
        this.addElement("_path", false)
        this.addElement("_metadata", false)
        this.addElement("type", false)
        this.addElement("title", false)
        this.addElement("subtitle", false)
        this.addElement("bodyCopy", false)
        this.addElement("image", false)
        this.addElement("id", false)
        this.addElement("secondaryId", true)
        this.addElement("secondaryIdType", true)
        this.addElement("colorHexValue", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single StringSerializer reference is reused for every string slot. The nullable
        // wrapper is applied only to the three optional slots at indexes 8 to 10.
        val cs: KSerializer<String> = StringSerializer
        // Entries line up with descriptor indexes, so for example MetadataSerializer at 1,
        // BodyCopySerializer at 5 and ImageSerializer at 6 must match the branches below.
        return arrayOf(
            cs,
            MetadataSerializer,
            cs,
            cs,
            cs,
            BodyCopySerializer,
            ImageSerializer,
            cs,
            cs.nullable,
            cs.nullable,
            cs.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ColorCard {
        val input = decoder.beginStructure(descriptor)

        var reading = true
        // one bit per element index that was present in the input
        var seen = 0
        // Every local starts as null and is only assigned when its index is decoded. Required
        // fields are therefore still null here if their key was missing.
        var path: String? = null
        var metadata: Metadata? = null
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        var bodyCopy: BodyCopy? = null
        var image: Image? = null
        var id: String? = null
        var secondaryId: String? = null
        var secondaryIdType: String? = null
        var colorHexValue: String? = null

        // Elements may arrive in any order the decoder reports. Each branch handles exactly one
        // index and sets exactly one bit.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    path =
                        input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // The previous metadata value is handed to the nested decode. If _metadata
                    // repeats, the variable keeps the later result.
                    metadata = input.decodeSerializableElement(
                        descriptor,
                        1,
                        MetadataSerializer,
                        metadata
                    )
                    seen = seen or 2
                }

                2 -> {
                    type =
                        input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    title =
                        input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    subtitle =
                        input.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }

                5 -> {
                    bodyCopy = input.decodeSerializableElement(
                        descriptor,
                        5,
                        BodyCopySerializer,
                        bodyCopy
                    )
                    seen = seen or 32
                }

                6 -> {
                    // Image is required here and decoded with the non-null path. This differs from
                    // ContentFragment, where image is nullable.
                    image = input.decodeSerializableElement(
                        descriptor,
                        6,
                        ImageSerializer,
                        image
                    )
                    seen = seen or 64
                }

                7 -> {
                    id =
                        input.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }

                8 -> {
                    // Optional strings go through decodeNullableSerializableElement, so an
                    // explicit null is accepted and still sets the element's bit.
                    secondaryId =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            StringSerializer,
                            secondaryId
                        )
                    seen = seen or 256
                }

                9 -> {
                    secondaryIdType =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            StringSerializer,
                            secondaryIdType
                        )
                    seen = seen or 512
                }

                10 -> {
                    colorHexValue =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            StringSerializer,
                            colorHexValue
                        )
                    // Index 10 maps to bit 1024. An input with only _path and id present yields 1
                    // or 128 = 129.
                    seen = seen or 1024
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The argument order follows descriptor indexes 0 to 10, preceded by the mask and followed
        // by a null final argument.
        return ColorCard(
            seen,
            path,
            metadata,
            type,
            title,
            subtitle,
            bodyCopy,
            image,
            id,
            secondaryId,
            secondaryIdType,
            colorHexValue,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ColorCard) {
        val output = encoder.beginStructure(descriptor)
        // ColorCard writes its own elements against this descriptor, so its element layout must
        // agree with the one above.
        ColorCard.`write$Self$service_aem_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
