package worker

import app.colors.sync.ColorSyncScheduler

/** Starts the app's background colour sync work. */
class ColorWorkerManager(private val scheduler: ColorSyncScheduler) {
    fun schedule() {
        scheduler.scheduleSync()
    }
}
