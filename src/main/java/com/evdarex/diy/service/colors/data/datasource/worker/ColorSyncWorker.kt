/*
 * Runs as a WorkManager coroutine job that refreshes the color cache through an updater taken from
 * Koin. doWork turns the updater's Success into a successful result and its Failure into a retry,
 * and logs each outcome to the event bus.
 */
package com.evdarex.diy.service.colors.data.datasource.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.events.EventRegistry.eventBus as Logger
import refresh.RefreshColorCacheUseCase as ColorCacheUpdater
import repository.result.Failure
import repository.result.Success

internal class ColorSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved from Koin on first access, so the lookup happens only when work runs.
     */
    private val updater : ColorCacheUpdater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ColorCacheUpdater>()
    }

    override suspend fun doWork(): Result {
        when (updater.syncIfIdle()) {
            is Success -> {
                Logger.log("ColorSyncWorker succeeded")
                return Result.success()
            }
            is Failure -> {
                Logger.log("ColorSyncWorker set to retry")
                return Result.retry()
            }
        }
    }
}
