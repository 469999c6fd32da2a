/*
 * Suspends for a duration in slices of at most 30 seconds, measuring wall-clock time again after
 * each slice; infinite, zero or negative durations return at once.
 */
package app.session

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

object TimedWaiter {
    val sliceMillis: Long = 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

    suspend fun awaitDeadline(deadline: Duration) {
        if (deadline.isInfinite()) return
        if (!deadline.isPositive()) return
        val startedAt = System.currentTimeMillis()
        val total = deadline.inWholeMilliseconds
        var remaining = total - (System.currentTimeMillis() - startedAt)
        while (remaining > 0) {
            // For a 64-second wait, the slices are 30, 30 and then about 4 seconds.
            val slice = if (remaining > sliceMillis) sliceMillis else remaining
            delay(slice.toDuration(DurationUnit.MILLISECONDS))
            // Elapsed time comes from System.currentTimeMillis, so a jump in the wall clock
            // lengthens or shortens the wait.
            remaining = total - (System.currentTimeMillis() - startedAt)
        }
    }
}
