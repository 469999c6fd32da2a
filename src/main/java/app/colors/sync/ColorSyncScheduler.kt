/*
 * Schedules and cancels a periodic WorkManager job that syncs saved colors, with both methods
 * using the unique work name "SavedColorSyncWorker" so they act on the same job. scheduleSync adds
 * a network constraint to the injected constraints builder and asks buildSyncRequest for a
 * periodic builder whose interval depends on whether this is a debug build. It then enqueues the
 * request and logs through the shared event bus. cancelSync removes the work by that same name and
 * logs under the same tag.
 */
package app.colors.sync

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.events.EventRegistry
import app.featureflags.UrlResolver
import app.ui3.DebugBuildChecker
import app.version.FeatureFlags
import com.evdarex.diy.service.colors.data.datasource.worker.RefreshColorCacheWorker
import com.evdarex.diy.service.colors.data.datasource.worker.SavedColorSyncWorker
import java.util.concurrent.TimeUnit

/**
 * Start or cancel periodic saved color syncing worker.
 */
class ColorSyncScheduler constructor(
    val requestBuilder: Constraints.Builder,
    checkoutConfig: CheckoutConfig,
    val workManager: WorkManager,
    urlResolver: UrlResolver,
    val networkPolicy: FeatureFlags
) {
    val preferences: UrlResolver = urlResolver

    fun cancelSync() {
        workManager.cancelUniqueWork("SavedColorSyncWorker")
        val logger = EventRegistry.eventBus
        logger.tag(ColorSyncScheduler::class.java.name + " worker: SavedColorSyncWorker")
        logger.log("Saved colors syncing canceled.")
    }
    fun scheduleSync() {
        // The shared builder is changed in place, so whatever else it already holds goes into
        // these constraints too. The job runs only on a network that is not roaming.
        val constraints = requestBuilder
            .setRequiredNetworkType(NetworkType.NOT_ROAMING)
            .build()

        val syncRequest = buildSyncRequest(SampleType.SAVED_COLOR_SYNC_WORKER)
            .setConstraints(constraints)
            .addTag("SavedColorSyncWorker")
            .build()

        // With KEEP, an existing job with this name is left untouched, so calling scheduleSync
        // again does not reset its period.
        workManager.enqueueUniquePeriodicWork(
            "SavedColorSyncWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            syncRequest
        )
        val logger = EventRegistry.eventBus
        logger.tag(ColorSyncScheduler::class.java.name + " worker: SavedColorSyncWorker")
        logger.log("Saved colors syncing started.")
    }
    /**
     * The networkPolicy object must also implement DebugBuildChecker, or the cast throws
     * ClassCastException. Debug builds get short intervals for testing, such as 15 minutes instead
     * of 24 hours for saved color sync.
     */
    fun buildSyncRequest(type: SampleType): PeriodicWorkRequest.Builder = when (type) {
        SampleType.SAVED_COLOR_SYNC_WORKER -> {
            if ((networkPolicy as DebugBuildChecker).isDebugBuild()) {
                // Fifteen minutes is WorkManager's minimum periodic interval, so debug builds use
                // the shortest period the library allows.
                PeriodicWorkRequest.Builder(
                    SavedColorSyncWorker::class.java, 15, TimeUnit.MINUTES
                )
            } else {
                PeriodicWorkRequest.Builder(
                    SavedColorSyncWorker::class.java, 24, TimeUnit.HOURS
                )
            }
        }
        // The cache refresh job runs every 2 hours on debug builds and every 7 days otherwise.
        SampleType.REFRESH_COLOR_CACHE_WORKER -> {
            if ((networkPolicy as DebugBuildChecker).isDebugBuild()) {
                PeriodicWorkRequest.Builder(
                    RefreshColorCacheWorker::class.java, 2, TimeUnit.HOURS
                )
            } else {
                PeriodicWorkRequest.Builder(
                    RefreshColorCacheWorker::class.java, 7, TimeUnit.DAYS
                )
            }
        }
    }
}
