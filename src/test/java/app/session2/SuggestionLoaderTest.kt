/*
 * Checks SuggestionLoader from the application's Koin container with BackendServer running. Its
 * items start empty, updateItems fills them from the bundled catalogue, and loadItems returns
 * details for the identifiers passed.
 */
package app.session2

import app.colors.data.ColorDetail
import app.colors.data.ColorSummary
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The colour search's data (find-a-colour domain module) on the application's own Koin start. */
@RunWith(RobolectricTestRunner::class)
class SuggestionLoaderTest {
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
    fun searchHasEveryColourToMatchAndTheMatchesDetails() = runBlocking {
        val loader = GlobalContext.get().get<SuggestionLoader>()
        // Nothing is loaded until updateItems is called.
        assertEquals(emptyList<Any>(), loader.items.value)
        loader.updateItems()
        // The bundled catalogue holds 12 colours.
        assertEquals(12, loader.items.value.size)
        assertEquals("Harbor Fog", loader.items.value.map { it as ColorSummary }.single { it.identifier == "SW6001" }.name)
        // The details keep the order of the identifiers passed in.
        val details = loader.loadItems(listOf("SW6001", "SW6602")).map { it as ColorDetail }
        assertEquals(listOf("Harbor Fog", "Chalk Cloud"), details.map { it.name })
    }
}
