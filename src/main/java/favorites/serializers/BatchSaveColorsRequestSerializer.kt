/*
 * Converts BatchSaveColorsRequest, whose one element singleColors holds a list, to and from
 * kotlinx.serialization formats. The list serializer comes from entry 0 of the model's own
 * childSerializers, and the descriptor, childSerializers, serialize and deserialize all read that
 * same entry. Decoding notes in a mask whether the element arrived and passes the mask with the
 * list to the model's constructor.
 */
package favorites.serializers

import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColor
import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColorsRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BatchSaveColorsRequestSerializer : GeneratedSerializer<BatchSaveColorsRequest> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evdarex.diy.service.favorites.data.api.models.BatchSaveColorsRequest") {
            element("singleColors", BatchSaveColorsRequest.childSerializers[0].value.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BatchSaveColorsRequest.childSerializers[0].value)

    override fun serialize(encoder: Encoder, value: BatchSaveColorsRequest) {
        val data = encoder.beginStructure(descriptor)
        data.encodeSerializableElement(
            descriptor,
            0,
            BatchSaveColorsRequest.childSerializers[0].value,
            value.singleColors
        )
        data.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BatchSaveColorsRequest {
        val data = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seen = 0
        var singleColors: List<BatchSaveColor>? = null
        while (true) {
            when (val index = data.decodeElementIndex(descriptor)) {
                0 -> {
                    // The list read so far goes in as the previous value, so a repeated
                    // singleColors element is handed the earlier list.
                    singleColors = data.decodeSerializableElement(
                        descriptor,
                        0,
                        BatchSaveColorsRequest.childSerializers[0].value,
                        singleColors
                    )
                    // With only one element, assigning 1 sets the same bit that OR-ing bit 0
                    // would.
                    seen = 1
                }

                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        data.endStructure(descriptor)
        // If singleColors never arrived, the mask stays 0 and the list stays null when both reach
        // the constructor; no check is made here.
        @Suppress("DEPRECATION_ERROR")
        return BatchSaveColorsRequest(seen, singleColors, null)
    }
}
