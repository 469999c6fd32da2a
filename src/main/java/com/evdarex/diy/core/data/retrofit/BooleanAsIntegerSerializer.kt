/*
 * Maps a Boolean to the integers 1 and 0 and back.
 */
package com.evdarex.diy.core.data.retrofit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BooleanAsIntegerSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BooleanAsIntegerSerializer")

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeInt(if (value) 1 else 0)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        // Only 1 reads as true; 0, 2 and -1 all decode to false, and a non-integer value fails
        // inside decodeInt.
        return decoder.decodeInt() == 1
    }
}
