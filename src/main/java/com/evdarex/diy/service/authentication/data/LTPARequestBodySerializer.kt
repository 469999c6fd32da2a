/*
 * Serializes LTPARequestBody as a structure of two required strings named LTPAToken and logonId.
 * The descriptor's element order fixes the indices 0 and 1, and both serialize and deserialize use
 * them.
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
internal object LTPARequestBodySerializer : GeneratedSerializer<LTPARequestBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.authentication.data.LTPARequestBody", this, 2).apply {
            addElement("LTPAToken", false)
            addElement("logonId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: LTPARequestBody) {
        encoder.encodeStructure(descriptor) {
            // The jwt property is written under the serial name LTPAToken.
            encodeStringElement(descriptor, 0, value.jwt)
            encodeStringElement(descriptor, 1, value.logonId)
        }
    }

    override fun deserialize(decoder: Decoder): LTPARequestBody =
        decoder.decodeStructure(descriptor) {
            var ltpaToken: String? = null
            var logonId: String? = null
            // Fields may arrive in any order. A repeated field keeps its last value, and any index
            // other than 0, 1 or DECODE_DONE throws.
            while (true) when (val index = decodeElementIndex(descriptor)) {
                0 -> ltpaToken = decodeStringElement(descriptor, 0)
                1 -> logonId = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("An unknown field for index $index")
            }
            // A field missing from the input leaves its variable null, so its !! throws
            // NullPointerException.
            LTPARequestBody(ltpaToken!!, logonId!!)
        }
}
