/*
 * Lets concurrent callers with the same key share one Deferred that runs a SavedColorsSyncAction
 * in scope. A caller joins an active job for its key or else starts and registers its own. Each
 * finished call drops its entry, so a later call starts afresh.
 */
package app.config

import app.favorites.SavedColorsSyncAction
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Shares one running job per key between concurrent callers.
class JobDeduplicator(val scope: CoroutineScope) {
    val jobs = ConcurrentHashMap<String, SourceHolder>()

    suspend fun <T> loadDeduplicated(key: String, action: SavedColorsSyncAction<T>): T {
        val existingJob = jobs[key]?.source
        if (existingJob != null && existingJob.isActive) {
            return existingJob.await() as T
        }
        val newJob = scope.async {
            action()
        }
        // If another caller's active job was registered first, the new job is cancelled and that
        // job is awaited. An inactive leftover entry stays mapped, so newJob runs without being
        // registered.
        val previousJob = jobs.putIfAbsent(key, SourceHolder(newJob))?.source
        val job: Deferred<Any?> =
            if (previousJob != null && previousJob.isActive) {
                newJob.cancel()
                previousJob
            } else {
                newJob
            }
        try {
            return job.await() as T
        } finally {
            jobs.computeIfPresent(key) { _, holder -> if (holder.source === job || !holder.source.isActive) null else holder }
        }
    }

    /** Cancels the running jobs and forgets them, so the next call for any key starts afresh. */
    fun reset() {
        jobs.values.forEach { it.source.cancel() }
        jobs.clear()
    }
}
