/*
 * Converts SavedColorFailure, a pair of string elements colorId and errorMsg at indices 0 and 1,
 * to and from kotlinx.serialization formats. Serialize writes both strings in index order.
 * Deserialize reads whichever elements the format supplies, in any order, and records each in a
 * two-bit mask before calling the model's constructor.
 */
package favorites.serializers

import com.evdarex.diy.service.favorites.data.api.models.SavedColorFailure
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
object SavedColorFailureSerializer : GeneratedSerializer<SavedColorFailure> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evdarex.diy.service.favorites.data.api.models.SavedColorFailure") {
            element("colorId", serializer<String>().descriptor)
            element("errorMsg", serializer<String>().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(serializer<String>(), serializer<String>())

    override fun serialize(encoder: Encoder, value: SavedColorFailure) {
        val data = encoder.beginStructure(descriptor)
        data.encodeStringElement(descriptor, 0, value.colorId)
        data.encodeStringElement(descriptor, 1, value.errorMsg)
        data.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SavedColorFailure {
        val data = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seen = 0
        // Both locals begin null and remain null for any element the input lacks.
        var colorId: String? = null
        var errorMsg: String? = null
        while (true) {
            when (val index = data.decodeElementIndex(descriptor)) {
                0 -> {
                    colorId = data.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    errorMsg = data.decodeStringElement(descriptor, 1)
                    // Bits combine per element read: only errorMsg gives 2, only colorId gives 1,
                    // and both give 3.
                    seen = seen or 2
                }

                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                else -> {
                    // An index other than 0, 1 or DECODE_DONE aborts decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        data.endStructure(descriptor)
        // The mask reaches the constructor unchecked, alongside values that may be null and a
        // trailing null.
        @Suppress("DEPRECATION_ERROR")
        return SavedColorFailure(seen, colorId, errorMsg, null)
    }
}
