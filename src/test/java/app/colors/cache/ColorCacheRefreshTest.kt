/*
 * Runs RefreshColorCacheUseCase.syncIfIdle against BackendServer and checks ColorService before
 * and after. The item count goes from 12 to 13, the new "SW6801" summary is readable, and the
 * "all-blues" family lists it. A second call made after the backend has stopped must still return
 * Success.
 */
package app.colors.cache

import app.colors.data.ColorSummary
import backend.BackendServer
import colorservice.ColorService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import refresh.RefreshColorCacheUseCase
import repository.result.Success

/** The colour data job through the application's own Koin start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ColorCacheRefreshTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun refreshBringsTheServicesNewColoursIntoTheTablesOnceADay() = runBlocking {
        val koin = GlobalContext.get()
        val colors = koin.get<ColorService>()
        val refresh = koin.get<RefreshColorCacheUseCase>()
        assertEquals(12, colors.countItems())

        assertTrue(refresh.syncIfIdle() is Success)

        assertEquals(13, colors.countItems())
        // fetchSummaries returns a result wrapper; the cast fails the test if the result is not a
        // Success.
        val added = (colors.fetchSummaries(arrayOf("SW6801")) as Success).value as List<*>
        assertEquals("Ocean Mist", (added.single() as ColorSummary).name)
        val blues = colors.fetchMissingFamilies(listOf("all-blues")).single()
        // The identifier list is used as the failure message, so a failure shows what the family
        // held.
        assertTrue(blues.colorIdentifiers.toString(), "SW6801" in blues.colorIdentifiers)

        // The tables count as fresh for a day: a second refresh asks the service nothing.
        BackendServer.stop()
        // With the backend stopped, this passes only if syncIfIdle returns Success without
        // reaching the service.
        assertTrue(refresh.syncIfIdle() is Success)
    }
}
