package worker

import androidx.work.ExistingPeriodicWorkPolicy
import app.colors.sync.ColorSyncScheduler
import app.colors.sync.SampleType

/** Starts the app's background colour work: the saved colours' sync and the colour catalogue's refresh. */
class ColorWorkerManager(private val scheduler: ColorSyncScheduler) {
    fun schedule() {
        scheduler.scheduleSync()
        // The colour cache's periodic refresh (RefreshColorCacheWorker), as the scheduler builds its request.
        scheduler.workManager.enqueueUniquePeriodicWork(
            "RefreshColorCacheWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            scheduler.buildSyncRequest(SampleType.REFRESH_COLOR_CACHE_WORKER).addTag("RefreshColorCacheWorker").build()
        )
    }
}
