package app.colors.data

import app.commerce.util.AppHelpers
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongOrEmptyStringAsNullSerializer : KSerializer<Long?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LongOrEmptyStringAsNull", PrimitiveKind.STRING)

    // An empty string decodes to null, anything else is parsed as a date-time
    override fun deserialize(decoder: Decoder): Long? {
        // The text must fit the yyyy-MM-dd HH:mm:ss pattern. Failures on other text are left to
        // AppHelpers.parseDateTime.
        return decoder.decodeString().takeIf { it.isNotEmpty() }?.let{
            AppHelpers.parseDateTime(
                it,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
                5
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Long?) {
        if (value == null) {
            // null becomes the empty string, which deserialize maps back to null.
            encoder.encodeString("")
        } else {
            encoder.encodeLong(value)
        }
    }
}
