package app.time

import java.time.Instant

/** Now, as the time stamp the local colour tables record updates with (ISO-8601, UTC). */
fun currentTimestamp(): String = Instant.now().toString()

/** Milliseconds since the epoch of a time stamp made by [currentTimestamp]. */
fun timestampToMillis(timestamp: String): Long = Instant.parse(timestamp).toEpochMilli()
