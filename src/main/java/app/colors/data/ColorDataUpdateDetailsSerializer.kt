/*
 * Reads and writes a ColorDataUpdateDetails as a structure with an optional "identifier" string at
 * index 0 and an optional "date" at index 1. The date goes through
 * LongOrEmptyStringAsNullSerializer, so an empty string becomes null. Decoding collects both
 * values into locals until DECODE_DONE, closes the structure, and only then picks a constructor.
 * Encoding is delegated to the model's `write$Self$service_colors_release` function.
 */
package app.colors.data

import com.evdarex.diy.service.colors.domain.model.ColorDataUpdateDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ColorDataUpdateDetailsSerializer : GeneratedSerializer<ColorDataUpdateDetails> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.domain.model.ColorDataUpdateDetails", this, 2).apply {
            addElement("identifier", true)
            addElement("date", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(), (LongOrEmptyStringAsNullSerializer as KSerializer<Long>).nullable)

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        var identifier: String? = null
        var date: Long? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> identifier = decodeStringElement(descriptor, 0)
                // For example, {"identifier":"A1","date":""} yields identifier A1 and a null date.
                1 -> date = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    LongOrEmptyStringAsNullSerializer,
                    date
                )
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // A missing identifier falls back to the model's default value
        if (identifier != null) {
            ColorDataUpdateDetails(
                identifier = identifier,
                date = date
            )
        } else {
            ColorDataUpdateDetails(
                date = date
            )
        }
    }

    /**
     * Uses the same descriptor as deserialize, so both directions agree on element names and
     * indices.
     */
    override fun serialize(encoder: Encoder, obj: ColorDataUpdateDetails) =
        encoder.beginStructure(descriptor).run {
            ColorDataUpdateDetails.`write$Self$service_colors_release`(obj, this, descriptor)
            endStructure(descriptor)
        }
}
