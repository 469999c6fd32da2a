/*
 * Converts DeleteSavedColorsRequest, a structure whose single element colorIdentifiers holds a
 * list of strings, to and from kotlinx.serialization formats. The descriptor, childSerializers,
 * serialize and deserialize each take the serializer at entry 0 of the model's childSerializers,
 * so changing the list's serializer there changes all four. Decoding tracks with a one-bit mask
 * whether the element arrived.
 */
package favorites.serializers

import com.evdarex.diy.service.favorites.data.api.models.DeleteSavedColorsRequest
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
object DeleteSavedColorsRequestSerializer : GeneratedSerializer<DeleteSavedColorsRequest> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evdarex.diy.service.favorites.data.api.models.DeleteSavedColorsRequest") {
            // The element's descriptor is the list serializer's own, so the element takes whatever
            // shape that serializer describes.
            element(
                "colorIdentifiers",
                DeleteSavedColorsRequest.childSerializers[0].value.descriptor
            )
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DeleteSavedColorsRequest.childSerializers[0].value)

    override fun serialize(encoder: Encoder, value: DeleteSavedColorsRequest) {
        val data = encoder.beginStructure(descriptor)
        data.encodeSerializableElement(
            descriptor,
            0,
            DeleteSavedColorsRequest.childSerializers[0].value,
            value.colorIdentifiers
        )
        data.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DeleteSavedColorsRequest {
        val data = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seen = 0
        var colorIdentifiers: List<String>? = null
        while (true) {
            when (val index = data.decodeElementIndex(descriptor)) {
                0 -> {
                    // Passing the current list as the previous value gives a repeated
                    // colorIdentifiers element the list decoded before it.
                    colorIdentifiers = data.decodeSerializableElement(
                        descriptor,
                        0,
                        DeleteSavedColorsRequest.childSerializers[0].value,
                        colorIdentifiers
                    )
                    seen = 1
                }

                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                else -> {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException carrying
                    // that index.
                    throw UnknownFieldException(index)
                }
            }
        }
        data.endStructure(descriptor)
        // Mask 1 with the list, or mask 0 with null if the element was absent, is passed on
        // together with a trailing null.
        @Suppress("DEPRECATION_ERROR")
        return DeleteSavedColorsRequest(seen, colorIdentifiers, null)
    }
}
