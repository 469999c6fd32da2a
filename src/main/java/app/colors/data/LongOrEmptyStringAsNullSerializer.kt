package app.colors.data

import app.time.toStampMillis
import java.time.Instant
import java.time.ZoneId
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
        // The text is expected in the yyyy-MM-dd HH:mm:ss pattern; text of no known form decodes
        // to null.
        return decoder.decodeString().takeIf { it.isNotEmpty() }?.toStampMillis()
    }

    override fun serialize(encoder: Encoder, value: Long?) {
        if (value == null) {
            // null becomes the empty string, which deserialize maps back to null.
            encoder.encodeString("")
        } else {
            // A time stamp is written as the date-time text deserialize reads (this device's zone).
            encoder.encodeString(Instant.ofEpochMilli(value).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        }
    }
}
