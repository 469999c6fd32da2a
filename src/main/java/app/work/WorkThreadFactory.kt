/*
 * Creates threads for the given runnables and names each one from a prefix chosen by useWmPrefix,
 * followed by a running count.
 */
package app.work

import sql.ModelStringUtils
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Generic [ThreadFactory] for WM.
 */
internal class WorkThreadFactory(
    val useWmPrefix: Boolean,
) : ThreadFactory {
    /**
     * Shared by every thread this factory makes; incrementAndGet keeps numbers unique across
     * concurrent calls, and the first thread gets 1.
     */
    val threadCount = AtomicInteger(0)

    @Suppress("NewApi")
    override fun newThread(runnable: Runnable): Thread = Thread(
        /* target = */ runnable,
        /* name = */ ModelStringUtils.startBuilder(
            when (useWmPrefix) {
                true -> "WM.task-"
                else -> "androidx.work-"
            }
        )
            .append(threadCount.incrementAndGet())
            .toString()
    )
}
