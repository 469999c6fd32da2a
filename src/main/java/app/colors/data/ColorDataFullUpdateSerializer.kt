/*
 * Reads and writes a ColorDataFullUpdate as a structure with one optional "date" element. The date
 * text goes through LongOrEmptyStringAsNullSerializer, so an empty string becomes a null date.
 * Decoding walks element indices until DECODE_DONE and then builds the model. Encoding is handed
 * to the model's own `write$Self$service_colors_release` function.
 */
package app.colors.data

import com.evdarex.diy.service.colors.domain.model.ColorDataFullUpdate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ColorDataFullUpdateSerializer : GeneratedSerializer<ColorDataFullUpdate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.domain.model.ColorDataFullUpdate", this, 1).apply {
            // Marked optional, so input without "date" still decodes and leaves the date null.
            addElement("date", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((LongOrEmptyStringAsNullSerializer as KSerializer<Long>).nullable)

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        var mdate: Long? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> mdate = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    LongOrEmptyStringAsNullSerializer,
                    mdate
                )
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed only after DECODE_DONE, so the decoder can consume the end of
        // the object before the model is built.
        endStructure(descriptor)

        ColorDataFullUpdate(
            date = mdate
        )
    }

    override fun serialize(encoder: Encoder, value: ColorDataFullUpdate) =
        encoder.beginStructure(descriptor).run {
            ColorDataFullUpdate.`write$Self$service_colors_release`(value, this, descriptor)
            endStructure(descriptor)
        }
}
