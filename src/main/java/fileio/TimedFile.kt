package fileio

import java.io.Closeable

/** A file kept open until [expiresAt] (epoch milliseconds), when its [stream] is closed. */
class TimedFile(val stream: Closeable, val expiresAt: Long)

/** The sweep that closes expired files (app/invalidation/ValidatorLambda.kt case 21): its log tag. */
object ExpiringFileTask {
    const val TAG = "ExpiringFileTask"
}
