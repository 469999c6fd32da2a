// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): b(text) parses an ISO 8601 date and
// time (UTC when the text gives no zone) to milliseconds since the epoch.
package f40

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

object m {
    @JvmStatic
    fun b(text: String): Long = try {
        OffsetDateTime.parse(text).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli()
    }
}
