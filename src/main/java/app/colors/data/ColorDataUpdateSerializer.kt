/*
 * Reads and writes a ColorDataUpdate under the keys "full_update", "group_updates" and
 * "color_updates". It holds an optional full update and two optional lists of
 * ColorDataUpdateDetails. The full update is decoded through ColorDataFullUpdateSerializer. The
 * list serializers come from entries 1 and 2 of the model's `$childSerializers` array, so the
 * descriptor indices here must stay aligned with that array. Any element absent from the input
 * stays null in the built model, and encoding is delegated to the model's
 * `write$Self$service_colors_release` function.
 */
package app.colors.data

import com.evdarex.diy.service.colors.domain.model.ColorDataFullUpdate
import com.evdarex.diy.service.colors.domain.model.ColorDataUpdate
import com.evdarex.diy.service.colors.domain.model.ColorDataUpdateDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ColorDataUpdateSerializer : GeneratedSerializer<ColorDataUpdate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.domain.model.ColorDataUpdate", this, 3).apply {
            addElement("full_update", true)
            addElement("group_updates", true)
            addElement("color_updates", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Index 0 names ColorDataFullUpdateSerializer directly instead of reading entry 0 of
     * `$childSerializers`.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(ColorDataFullUpdateSerializer,
                ColorDataUpdate.`$childSerializers`[1].value,
                ColorDataUpdate.`$childSerializers`[2].value)

    /**
     * The list serializers are untyped here, so their results are cast to
     * List<ColorDataUpdateDetails>? without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        var fullUpdate: ColorDataFullUpdate? = null
        var groupUpdates: List<ColorDataUpdateDetails>? = null
        var individualUpdates: List<ColorDataUpdateDetails>? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> fullUpdate = decodeSerializableElement(
                    descriptor,
                    0,
                    ColorDataFullUpdateSerializer,
                    fullUpdate
                )
                1 -> groupUpdates = decodeSerializableElement(
                    descriptor,
                    1,
                    ColorDataUpdate.`$childSerializers`[1].value,
                    groupUpdates
                ) as List<ColorDataUpdateDetails>?
                2 -> individualUpdates = decodeSerializableElement(
                    descriptor,
                    2,
                    ColorDataUpdate.`$childSerializers`[2].value,
                    individualUpdates
                ) as List<ColorDataUpdateDetails>?

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        // For example, input holding only "color_updates" gives a model whose fullUpdate and
        // groupUpdates are null.
        ColorDataUpdate(
            fullUpdate = fullUpdate,
            groupUpdates = groupUpdates,
            individualUpdates = individualUpdates
        )
    }

    /**
     * Opens the structure, lets the model write its elements, then closes it; the encoder requires
     * this order.
     */
    override fun serialize(encoder: Encoder, value: ColorDataUpdate) = encoder.beginStructure(descriptor).run {
        ColorDataUpdate.`write$Self$service_colors_release`(value, this, descriptor)
        endStructure(descriptor)
    }
}
