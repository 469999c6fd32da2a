package app.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Now, as the time stamp the local colour tables record updates with (ISO-8601, UTC). */
fun currentTimestamp(): String = Instant.now().toString()

/** Milliseconds since the epoch of a time stamp made by [currentTimestamp]. */
fun timestampToMillis(timestamp: String): Long = Instant.parse(timestamp).toEpochMilli()

/**
 * Milliseconds since the epoch of an update stamp: epoch milliseconds as digits, an ISO-8601
 * instant, or "yyyy-MM-dd HH:mm:ss" in this device's zone (the form colorsLoaded rows are stamped
 * with). Null when it is none of these.
 */
fun String.toStampMillis(): Long? = toLongOrNull()
    ?: runCatching { Instant.parse(this).toEpochMilli() }.getOrNull()
    ?: runCatching {
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }.getOrNull()
