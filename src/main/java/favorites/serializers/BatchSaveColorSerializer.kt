/*
 * Converts BatchSaveColor to and from a three-string structure for kotlinx.serialization formats.
 * The descriptor fixes the element names and their indices 0 to 2. childSerializers lists one
 * String serializer per index in that order, and serialize and deserialize address each element by
 * those indices. Decoding gathers values into nullable locals and a bit mask of the indices that
 * arrived, then passes both to the model's constructor.
 */
package favorites.serializers

import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColor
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
object BatchSaveColorSerializer : GeneratedSerializer<BatchSaveColor> {
    /**
     * The serial name is the model's qualified class name, and element order sets the indices.
     * Adding or reordering an element means renumbering serialize, deserialize and
     * childSerializers to match.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evdarex.diy.service.favorites.data.api.models.BatchSaveColor") {
            element("colorNumber", serializer<String>().descriptor)
            element("description", serializer<String>().descriptor)
            element("createdTimestamp", serializer<String>().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(serializer<String>(), serializer<String>(), serializer<String>())

    override fun serialize(encoder: Encoder, value: BatchSaveColor) {
        val data = encoder.beginStructure(descriptor)
        data.encodeStringElement(descriptor, 0, value.colorNumber)
        data.encodeStringElement(descriptor, 1, value.description)
        data.encodeStringElement(descriptor, 2, value.createdTimestamp)
        data.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BatchSaveColor {
        val data = decoder.beginStructure(descriptor)
        // bit mask of the elements read so far
        var seen = 0
        // Each local stays null unless its element is read; if the format repeats an element, the
        // later value overwrites the earlier one.
        var colorNumber: String? = null
        var description: String? = null
        var createdTimestamp: String? = null
        while (true) {
            when (val index = data.decodeElementIndex(descriptor)) {
                0 -> {
                    colorNumber = data.decodeStringElement(descriptor, 0)
                    // Index i sets bit 1 shl i, so reading colorNumber and createdTimestamp yields
                    // 1 or 4 = 5, and reading all three yields 7.
                    seen = seen or 1
                }

                1 -> {
                    description = data.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    createdTimestamp = data.decodeStringElement(descriptor, 2)
                    seen = seen or 4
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
        // Nothing here checks that the mask is complete; the mask, the possibly null strings and a
        // trailing null go to the constructor as they are.
        @Suppress("DEPRECATION_ERROR")
        return BatchSaveColor(seen, colorNumber, description, createdTimestamp, null)
    }
}
