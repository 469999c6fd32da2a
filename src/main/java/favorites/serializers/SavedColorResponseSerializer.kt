/*
 * Converts SavedColorResponse, a structure of seven elements, to and from kotlinx.serialization
 * formats. Six elements are plain strings. colorNumbers at index 1 is a list whose serializer is
 * entry 1 of the model's childSerializers, read the same way by the descriptor, childSerializers,
 * serialize and deserialize. Decoding fills nullable locals and a seven-bit mask of the indices
 * read, then hands both to the model's constructor.
 */
package favorites.serializers

import com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse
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
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object SavedColorResponseSerializer : GeneratedSerializer<SavedColorResponse> {
    /**
     * Element order here sets indices 0 to 6, and every encode and decode call below, as well as
     * the childSerializers array, must match them one for one.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse") {
            element("identifier", serializer<String>().descriptor)
            element("colorNumbers", SavedColorResponse.childSerializers[1].value.descriptor)
            element("description", serializer<String>().descriptor)
            element("origin", serializer<String>().descriptor)
            element("type", serializer<String>().descriptor)
            element("createdDate", serializer<String>().descriptor)
            element("updatedDate", serializer<String>().descriptor)
        }

    /**
     * Position 1 holds the list serializer and the rest hold String serializers, mirroring the
     * descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            serializer<String>(),
            SavedColorResponse.childSerializers[1].value,
            serializer<String>(),
            serializer<String>(),
            serializer<String>(),
            serializer<String>(),
            serializer<String>()
        )

    /**
     * Every element is written on each call: the strings with encodeStringElement and colorNumbers
     * through its list serializer.
     */
    override fun serialize(encoder: Encoder, value: SavedColorResponse) {
        val data = encoder.beginStructure(descriptor)
        data.encodeStringElement(descriptor, 0, value.identifier)
        data.encodeSerializableElement(
            descriptor,
            1,
            SavedColorResponse.childSerializers[1].value,
            value.colorNumbers
        )
        data.encodeStringElement(descriptor, 2, value.description)
        data.encodeStringElement(descriptor, 3, value.origin)
        data.encodeStringElement(descriptor, 4, value.type)
        data.encodeStringElement(descriptor, 5, value.createdDate)
        data.encodeStringElement(descriptor, 6, value.updatedDate)
        data.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SavedColorResponse {
        val data = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seen = 0
        // All seven locals start null and keep that value for any element missing from the input;
        // a repeated element replaces the earlier value.
        var identifier: String? = null
        var colorNumbers: List<String>? = null
        var description: String? = null
        var origin: String? = null
        var type: String? = null
        var createdDate: String? = null
        var updatedDate: String? = null
        while (true) {
            when (val index = data.decodeElementIndex(descriptor)) {
                0 -> {
                    identifier = data.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // The list decoded so far is passed as the previous value, so a second
                    // colorNumbers element is handed the first one.
                    colorNumbers = data.decodeSerializableElement(
                        descriptor,
                        1,
                        SavedColorResponse.childSerializers[1].value,
                        colorNumbers
                    )
                    seen = seen or 2
                }

                2 -> {
                    description = data.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    origin = data.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    type = data.decodeStringElement(descriptor, 4)
                    // Index i sets bit 1 shl i: reading identifier, colorNumbers and type gives 1
                    // + 2 + 16 = 19, and reading all seven gives 127.
                    seen = seen or 16
                }

                5 -> {
                    createdDate = data.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }

                6 -> {
                    updatedDate = data.decodeStringElement(descriptor, 6)
                    seen = seen or 64
                }

                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                else -> {
                    // Any index that is neither 0 to 6 nor DECODE_DONE throws.
                    throw UnknownFieldException(index)
                }
            }
        }
        data.endStructure(descriptor)
        // The mask is not checked here; it goes to the constructor with all seven possibly null
        // values and a trailing null.
        @Suppress("DEPRECATION_ERROR")
        return SavedColorResponse(
            seen,
            identifier,
            colorNumbers,
            description,
            origin,
            type,
            createdDate,
            updatedDate,
            null
        )
    }
}
