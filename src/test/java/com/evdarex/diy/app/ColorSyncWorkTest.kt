/*
 * Checks the colour sync workers that the application schedules through WorkManager under
 * Robolectric. It confirms that startup enqueued two unique periodic works, that each worker calls
 * its use case and is re-queued on failure, and that the catalogue refresh turns away a second
 * request made while one runs. Use cases are replaced with counting fakes through loadKoinModules.
 * run enqueues a one-time request and polls its WorkInfo, idling the main looper between polls,
 * until a caller-given condition holds. Teardown stops Koin and clears the WorkManagerImpl
 * delegate, so the next test's start builds its own WorkManager.
 */
package com.evdarex.diy.app

import android.annotation.SuppressLint
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.colormodel.ColorsLoadedEntityModel
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evdarex.diy.service.colors.data.datasource.ColorCacheSyncRecentlyRan
import com.evdarex.diy.service.colors.data.datasource.worker.ColorSyncWorker
import com.evdarex.diy.service.colors.data.datasource.worker.RefreshColorCacheWorker
import com.evdarex.diy.service.colors.data.datasource.worker.SavedColorSyncWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import refresh.RefreshColorCacheUseCase
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import savedcolors.SavedColorRepository
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class ColorSyncWorkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use fetches the WorkManager instance for the current application.
     */
    private val workManager get() = WorkManager.getInstance(app)

    /**
     * RestrictedApi is suppressed for setDelegate; passing null drops this test's WorkManager
     * instance.
     */
    @SuppressLint("RestrictedApi")
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun startEnqueuesThePeriodicSavedColourSyncAndCatalogueRefresh() {
        // single() fails the test if the unique name was enqueued zero times or more than once.
        val work = workManager.getWorkInfosForUniqueWork("SavedColorSyncWorker").get().single()
        assertTrue(work.tags.contains("SavedColorSyncWorker"))
        assertTrue(work.tags.contains(SavedColorSyncWorker::class.java.name))
        // Either state passes, since the periodic work may already have started when its info is
        // read.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        // So is the colour catalogue's periodic refresh.
        val refresh = workManager.getWorkInfosForUniqueWork("RefreshColorCacheWorker").get().single()
        assertTrue(refresh.tags.contains(RefreshColorCacheWorker::class.java.name))
    }

    @Test
    fun eachWorkerRunsItsUseCaseAndRetriesOnFailure() {
        val syncs = AtomicInteger()
        val refreshes = AtomicInteger()
        var refreshResult: Outcome<Unit> = Success(Unit)
        // These definitions are loaded over the application's own, so the workers enqueued below
        // resolve the counting fakes.
        loadKoinModules(module {
            single<SavedColorRepository> {
                object : SavedColorRepository {
                    override suspend fun syncSavedColors(): Outcome<Unit> = Success(Unit).also { syncs.incrementAndGet() }
                }
            }
            single<RefreshColorCacheUseCase> {
                object : RefreshColorCacheUseCase {
                    override val cacheEntries = MutableStateFlow(emptyList<ColorsLoadedEntityModel>())
                    /**
                     * Returns whatever refreshResult holds at call time, so setting it to Failure
                     * later changes what the next run gets.
                     */
                    override suspend fun syncIfIdle(): Outcome<Unit> = refreshResult.also { refreshes.incrementAndGet() }
                }
            }
        })

        // The periodic work the start enqueued is stopped, so only the runs below call the use cases.
        workManager.cancelUniqueWork("SavedColorSyncWorker").result.get()
        workManager.cancelUniqueWork("RefreshColorCacheWorker").result.get()
        // Read after both cancellations, so any sync that periodic work already ran is not counted
        // against the run below.
        val syncsBefore = syncs.get()

        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(SavedColorSyncWorker::class.java))
        assertEquals(syncsBefore + 1, syncs.get())
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(RefreshColorCacheWorker::class.java))
        // An exact count: the refresh fake has now been called once, by this run.
        assertEquals(1, refreshes.get())
        // The colour sync worker runs the same cache refresh.
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(ColorSyncWorker::class.java))
        // Both refresh workers call the same fake, so the count goes from 1 to 2.
        assertEquals(2, refreshes.get())

        // A failed refresh goes back to the queue to be retried.
        refreshResult = Failure()
        // A work queued for retry never reaches a finished state, so runToEnd would never return;
        // instead this waits until an attempt has run and the work has left RUNNING.
        val retried = run(RefreshColorCacheWorker::class.java) { it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING }
        assertEquals(WorkInfo.State.ENQUEUED, retried.state)
        // The third call: the two successful runs above plus this failed attempt.
        assertEquals(3, refreshes.get())
    }

    @Test
    fun aCatalogueRefreshAskedForWhileOneRunsIsTurnedAway() = runBlocking {
        // The application's own use case, since this test loads no fakes; both async calls start
        // before either is awaited, so the second arrives while the first is under way.
        val refresh = getKoin().get<RefreshColorCacheUseCase>()
        val first = async { refresh.syncIfIdle() }
        val second = async { refresh.syncIfIdle() }
        val secondResult = second.await()
        first.await()
        // Only a Failure whose error is ColorCacheSyncRecentlyRan passes; a Success or any other
        // error makes the safe cast or the type check false.
        assertTrue((secondResult as? Failure)?.error is ColorCacheSyncRecentlyRan)
    }

    /**
     * Waits for any finished state and returns it, so callers compare the result with SUCCEEDED.
     */
    private fun runToEnd(worker: Class<out ListenableWorker>) = run(worker) { it.state.isFinished }.state

    private fun run(worker: Class<out ListenableWorker>, until: (WorkInfo) -> Boolean): WorkInfo {
        // Builds a one-off request for the worker class, enqueues it and keeps its id for polling.
        val id: UUID = OneTimeWorkRequest.Builder(worker).build().also { workManager.enqueue(it) }.id
        // Up to 200 polls 25 ms apart, about five seconds of sleeping, before the worker is
        // reported as not having run.
        repeat(200) {
            // Idling the main looper lets work posted to it proceed between polls.
            ShadowLooper.idleMainLooper()
            val info = workManager.getWorkInfoById(id).get()!!
            if (until(info)) return info
            Thread.sleep(25)
        }
        throw AssertionError("$worker did not run")
    }
}
