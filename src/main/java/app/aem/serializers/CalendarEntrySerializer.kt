/*
 * Decodes and encodes CalendarEntry as a structure with two required, non-null string elements,
 * "name" and "value". Each element gets its own bit in the mask, 1 for name and 2 for value. The
 * finished mask goes to CalendarEntry's constructor together with both strings, which stay null if
 * their keys never arrived. Encoding lets CalendarEntry write both elements inside a structure
 * this serializer opens and closes.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.CalendarEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CalendarEntrySerializer : GeneratedSerializer<CalendarEntry> {
    /**
     * Both elements are required. Their positions, name at 0 and value at 1, fix the indexes and
     * bits used in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.CalendarEntry", this, 2).apply {
        this.addElement("name", false)
        this.addElement("value", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CalendarEntry {
        val input = decoder.beginStructure(descriptor)

        var reading = true
        // one bit per element index that was present in the input
        var seen = 0
        var name: String? = null
        var value: String? = null

        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // decodeStringElement reads a non-null string, unlike the nullable path used
                    // for optional fields.
                    name =
                        input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    value =
                        input.decodeStringElement(descriptor, 1)
                    // Bit values are 1 shl index, so index 1 gives 2. With only "value" present
                    // the mask is 2, and with both keys present it is 3.
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The local named value is the decoded string, not the serialize parameter of the same
        // name.
        return CalendarEntry(seen, name, value, null)
    }

    override fun serialize(encoder: Encoder, value: CalendarEntry) {
        val output = encoder.beginStructure(descriptor)
        CalendarEntry.`write$Self$service_aem_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
