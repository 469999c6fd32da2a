/*
 * WorkManager coroutine worker that resolves RefreshColorCacheUseCase from Koin and calls
 * syncIfIdle once per run. Success finishes the work, and Failure returns retry so WorkManager
 * runs it again later under its backoff policy. Each outcome passes a message to d_2.a.h.
 */
package com.evdarex.diy.service.colors.data.datasource.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.events.d_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import refresh.RefreshColorCacheUseCase
import repository.result.Failure
import repository.result.Success

class RefreshColorCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * The use case is looked up on first access in doWork rather than when the worker is
     * constructed.
     */
    private val refreshUseCaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RefreshColorCacheUseCase>()
    }

    override suspend fun doWork(): Result {
        return when (refreshUseCaseLazy.value.syncIfIdle()) {
            is Success -> {
                d_2.a.h("RefreshColorCacheWorker succeeded")
                Result.success()
            }

            is Failure -> {
                d_2.a.h("RefreshColorCacheWorker set to retry")
                Result.retry()
            }
        }
    }
}
