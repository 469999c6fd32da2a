package com.evdarex.diy.service.colors.data.datasource.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.events.d_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.result.Failure
import repository.result.Success
import savedcolors.SavedColorRepository

/**
 * WorkManager coroutine worker that resolves SavedColorRepository from Koin and calls
 * syncSavedColors once per run. Success ends the work, and Failure returns retry so WorkManager
 * schedules another attempt. Each branch first passes a status message to d_2.a.h.
 */
class SavedColorSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Koin lookup is deferred until doWork reads the value.
     */
    private val syncUseCaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SavedColorRepository>()
    }

    override suspend fun doWork(): Result {
        return when (syncUseCaseLazy.value.syncSavedColors()) {
            is Success -> {
                d_2.a.h("SavedColorSyncWorker succeeded")
                Result.success()
            }

            is Failure -> {
                d_2.a.h("SavedColorSyncWorker set to retry")
                Result.retry()
            }
        }
    }
}
