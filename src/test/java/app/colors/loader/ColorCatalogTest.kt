/*
 * Reads colour summaries through ColorService as the application's Koin start wires it. Under the
 * default locale, names come from the bundled database, which holds 12 items. Under fr-rCA, the
 * first read returns no names and the second read, made with the backend stopped, finds them.
 */
package app.colors.loader

import app.colors.data.ColorSummary
import backend.BackendServer
import colorservice.ColorService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.result.Success

/** The colour catalogue through the application's own Koin start (the app's locale decides the texts). */
@RunWith(RobolectricTestRunner::class)
class ColorCatalogTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Returns the names for the given colour numbers in the order the result lists them. The casts
     * fail the test when the fetch is not a Success.
     */
    private fun ColorService.names(vararg numbers: String) = runBlocking {
        ((fetchSummaries(arrayOf(*numbers)) as Success).value as List<*>).map { (it as ColorSummary).name }
    }

    @Test
    fun colourSummariesComeFromTheBundledDatabase() {
        val colors = GlobalContext.get().get<ColorService>()
        assertEquals(listOf("Harbor Fog", "Chalk Cloud"), colors.names("SW6001", "SW6602"))
        assertEquals(12, runBlocking { colors.countItems() })
    }

    /** The bundled database holds en-US texts only: another locale's are fetched from the service once. */
    @Config(qualifiers = "fr-rCA")
    @Test
    fun missingTranslationsAreFetchedFromTheServiceAndKept() {
        val colors = GlobalContext.get().get<ColorService>()
        assertEquals(emptyList<String>(), colors.names("SW6001"))
        // Once the backend is stopped, the second read can only be served from what the first call
        // stored.
        BackendServer.stop()
        assertEquals(listOf("Harbor Fog"), colors.names("SW6001"))
    }
}
