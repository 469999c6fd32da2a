/*
 * Writes a Boolean as the string "true" or "false" and reads it back tolerantly.
 */
package com.evdarex.diy.core.data.retrofit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BooleanAsStringSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BooleanAsStringSerializer")

    override fun serialize(encoder: Encoder, value: Boolean) {
        val encodableValue = value.toString()
        encoder.encodeString(encodableValue)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        val encodedString = decoder.decodeString()
        // Lowercasing and removing all whitespace first means " TRUE " and "t rue" both give true
        // and a blank string gives false; anything else, such as "yes" or "1", throws with the
        // original text.
        val normalizedAndTrimmed = encodedString.lowercase().replace("\\s+".toRegex(), "")
        return when (normalizedAndTrimmed) {
            "true" -> true
            "false", "" -> false
            else -> throw SerializationException("Invalid boolean value: $encodedString")
        }
    }
}
