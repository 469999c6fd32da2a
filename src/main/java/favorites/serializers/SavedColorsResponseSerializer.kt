/*
 * Converts SavedColorsResponse, two list elements named failures and data, to and from
 * kotlinx.serialization formats. The two list serializers come from entries 0 and 1 of the model's
 * childSerializers, which the descriptor, childSerializers, serialize and deserialize all read by
 * the same indices. Decoding keeps each list in a nullable local, marks arrivals in a two-bit mask
 * and passes both to the model's constructor.
 */
package favorites.serializers

import com.evdarex.diy.service.favorites.data.api.models.SavedColorFailure
import com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse
import com.evdarex.diy.service.favorites.data.api.models.SavedColorsResponse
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
object SavedColorsResponseSerializer : GeneratedSerializer<SavedColorsResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evdarex.diy.service.favorites.data.api.models.SavedColorsResponse") {
            element("failures", SavedColorsResponse.childSerializers[0].value.descriptor)
            // The element named data is index 1; its list serializer must stay at entry 1 of both
            // the model's array and childSerializers below.
            element("data", SavedColorsResponse.childSerializers[1].value.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SavedColorsResponse.childSerializers[0].value,
            SavedColorsResponse.childSerializers[1].value
        )

    /**
     * Writes failures then data, each delegated whole to its list serializer.
     */
    override fun serialize(encoder: Encoder, value: SavedColorsResponse) {
        val data = encoder.beginStructure(descriptor)
        data.encodeSerializableElement(
            descriptor,
            0,
            SavedColorsResponse.childSerializers[0].value,
            value.failures
        )
        data.encodeSerializableElement(
            descriptor,
            1,
            SavedColorsResponse.childSerializers[1].value,
            value.data
        )
        data.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SavedColorsResponse {
        val data = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seen = 0
        var failures: List<SavedColorFailure>? = null
        // The local is named data1 because data already names the decoder opened by beginStructure
        // above.
        var data1: List<SavedColorResponse>? = null
        while (true) {
            when (val index = data.decodeElementIndex(descriptor)) {
                0 -> {
                    // Each list read so far is passed as the previous value, so a repeated element
                    // is handed the list decoded before it.
                    failures = data.decodeSerializableElement(
                        descriptor,
                        0,
                        SavedColorsResponse.childSerializers[0].value,
                        failures
                    )
                    seen = seen or 1
                }

                1 -> {
                    data1 = data.decodeSerializableElement(
                        descriptor,
                        1,
                        SavedColorsResponse.childSerializers[1].value,
                        data1
                    )
                    // Reading failures alone gives mask 1, data alone gives 2, and both give 3.
                    seen = seen or 2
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
        // The mask goes unchecked to the constructor with both possibly null lists and a trailing
        // null.
        @Suppress("DEPRECATION_ERROR")
        return SavedColorsResponse(seen, failures, data1, null)
    }
}
