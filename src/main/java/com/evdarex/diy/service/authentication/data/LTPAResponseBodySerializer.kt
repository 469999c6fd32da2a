/*
 * Serializes LTPAResponseBody as a structure of four required strings, named personalizationID,
 * WCToken, userId and WCTrustedToken in that index order. serialize writes the fields by index.
 * deserialize reads them in whatever order the decoder yields them and builds the body once the
 * decoder reports DECODE_DONE.
 */
package com.evdarex.diy.service.authentication.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object LTPAResponseBodySerializer : GeneratedSerializer<LTPAResponseBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.authentication.data.LTPAResponseBody", this, 4).apply {
            addElement("personalizationID", false)
            addElement("WCToken", false)
            addElement("userId", false)
            addElement("WCTrustedToken", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer serves all four elements, in the descriptor's order.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun serialize(encoder: Encoder, value: LTPAResponseBody) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.personalizationID)
            // The Kotlin property wcToken maps to the serial name WCToken, and wcTrustedToken maps
            // to WCTrustedToken.
            encodeStringElement(descriptor, 1, value.wcToken)
            encodeStringElement(descriptor, 2, value.userId)
            encodeStringElement(descriptor, 3, value.wcTrustedToken)
        }
    }

    override fun deserialize(decoder: Decoder): LTPAResponseBody =
        decoder.decodeStructure(descriptor) {
            var personalizationId: String? = null
            var wcToken: String? = null
            var userId: String? = null
            var wcTrustedToken: String? = null
            while (true) {
                // A field seen twice keeps its last value, and any index other than 0 to 3 or
                // DECODE_DONE throws SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> personalizationId = decodeStringElement(descriptor, 0)
                    1 -> wcToken = decodeStringElement(descriptor, 1)
                    2 -> userId = decodeStringElement(descriptor, 2)
                    3 -> wcTrustedToken = decodeStringElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Each !! throws NullPointerException when its field was missing, so all four fields
            // must be present in the input.
            LTPAResponseBody(
                personalizationID = personalizationId!!,
                wcToken = wcToken!!,
                userId = userId!!,
                wcTrustedToken = wcTrustedToken!!
            )
        }
}
