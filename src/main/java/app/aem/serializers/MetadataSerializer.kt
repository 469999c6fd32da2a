/*
 * Reads and writes a Metadata structure with two optional, nullable string-list elements for
 * kotlinx.serialization. Both directions take the element serializers from Metadata's shared
 * $childSerializers array, read by position. Writing is handed to Metadata's own write method, and
 * reading fills two locals plus a bit mask that go to the constructor.
 */
package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.Metadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MetadataSerializer : GeneratedSerializer<Metadata> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.Metadata", this, 2).apply {
            addElement("stringArrayMetadata", true)
            addElement("calendarMetadata", true)
        }

    /**
     * Order must match the descriptor: position 0 is stringArrayMetadata and position 1 is
     * calendarMetadata.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Metadata.`$childSerializers`
        return arrayOf(childSerializers[0].value, childSerializers[1].value)
    }

    override fun serialize(encoder: Encoder, value: Metadata) {
        encoder.encodeStructure(descriptor) {
            Metadata.`write$Self$service_aem_release`(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Metadata = decoder.decodeStructure(descriptor) {
        val childSerializers = Metadata.`$childSerializers`
        // one bit per element that was present
        var seen = 0
        var stringArrayMetadata: List<String>? = null
        var calendarMetadata: List<String>? = null
        // Bit 1 marks stringArrayMetadata and bit 2 calendarMetadata. Input with only
        // calendarMetadata leaves seen at 2, both give 3, and a missing element stays null.
        while(true) {
            when(val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed back as the previous value, so a repeated key is
                    // decoded with the earlier result at hand.
                    stringArrayMetadata = decodeNullableSerializableElement(descriptor, 0, childSerializers[0].value, stringArrayMetadata) as List<String>?
                    seen = seen or 1
                }
                1 -> {
                    calendarMetadata = decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value, calendarMetadata) as List<String>?
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        Metadata(seen, stringArrayMetadata, calendarMetadata, null)
    }
}
