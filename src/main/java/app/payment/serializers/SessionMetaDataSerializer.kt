// Mirrors the serialization plugin's generated code, so it relies on the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.serializers

import com.evdarex.diy.service.payment.data.api.models.SessionMetaData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes SessionMetaData as a structure with one required string element whose serial name is
 * "#_polId".
 */
object SessionMetaDataSerializer : GeneratedSerializer<SessionMetaData>{
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.payment.data.api.models.SessionMetaData", this, 1).apply {
            // That key is matched exactly as written, so it differs from the Kotlin local polId
            // used in deserialize.
            addElement("#_polId", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Holds one StringSerializer for the single element at index 0.
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): SessionMetaData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Stays null until index 0 is decoded, which is how an absent key reaches the constructor.
        var polId: String? = null
        var decoding = true
        var bitMask = 0
        // Runs until DECODE_DONE. Index 0 is the only one accepted, and any other index throws
        // UnknownFieldException.
        while(decoding){
            when(val i: Int = compositeDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // A repeated key overwrites polId, and bit 0 stays set.
                    polId = compositeDecoder.decodeStringElement(descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Mask 1 means the key was read; an empty structure gives mask 0 and a null polId.
        return SessionMetaData(
            bitMask,
            polId,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SessionMetaData) {
        val descriptor = descriptor
        // The model's write$Self writes the field, and beginStructure and endStructure here must
        // surround that call.
        val compositeEncoder = encoder.beginStructure(descriptor)
        SessionMetaData.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
