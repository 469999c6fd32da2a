/*
 * Checks the find-a-colour data on the Koin container that the application starts under
 * Robolectric. BackendServer is started before each test; after each test Koin is stopped and then
 * the server. The landing view model's event reaches the ExperienceStore. The palette, room and
 * group repositories are each built over the ColorService from that container, and their results
 * are compared with the catalogue.
 */
package app.palette

import app.experience.ExperienceStore
import app.experience.ExteriorExperience
import app.experience.TimestampEvent
import app.findcolor.FindColorViewModel
import backend.BackendServer
import colorservice.ColorService
import di.DefinitionFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The find-a-colour landing's sections, from the colour catalogue of the application's own Koin start. */
@RunWith(RobolectricTestRunner::class)
class FindColorSectionsTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        // Clears the global container so the next test's application start can register its
        // modules again; Koin refuses a second start while one is running.
        stopKoin()
        BackendServer.stop()
    }

    /**
     * A getter, so each use looks up ColorService in whichever container is current.
     */
    private val catalogue get() = GlobalContext.get().get<ColorService>()

    @OptIn(KoinInternalApi::class)
    @Test
    fun landingSectionsComeFromTheCatalogue() = runBlocking {
        val koin = GlobalContext.get()
        // DefinitionFactory(2) is invoked with the root scope and no parameters, and its result is
        // cast to FindColorViewModel.
        val landing = DefinitionFactory(2)(koin.scopeRegistry.rootScope, parametersOf()) as FindColorViewModel
        // A tile's choice reaches the experience store, stamped with the time.
        landing.emitEvent(ExteriorExperience)
        // The cast to TimestampEvent needs emitEvent to have updated the store before returning.
        val chosen = koin.get<ExperienceStore>().timestampFlow.value as TimestampEvent
        assertEquals(ExteriorExperience, chosen.getVisualizationExperience())
        assertTrue(chosen.getTimestamp() > 0)

        val palette = PaletteRepository(catalogue)
        val families = palette.loadFamilyColors()
        // Families come back in this fixed order, not sorted by name.
        assertEquals(listOf("neutrals", "whites", "reds", "oranges", "yellows", "greens", "blues", "purples"), families.map { it.identifier })
        // Each family shows the colour that names it.
        assertEquals("Blues" to "#8FA3AD", families.single { it.identifier == "blues" }.let { it.name to it.defaultColorHex })

        val top = palette.loadTop50Colors().single()
        assertEquals("Top 50 Interior", top.name)
        // The colours keep the catalogue's order.
        assertEquals(listOf("#8FA3AD", "#6B8F5E", "#A2463A", "#E8B04B", "#5B3A5E", "#F3F1EA"), top.colors)

        assertEquals(listOf("living-room"), RoomPaletteRepository(catalogue).loadRoomItems().map { it.identifier })
    }

    /** Collections come in their set order; one the service doesn't know is left out, not placed. */
    @Test
    fun collectionsKeepTheirOrderAndUnknownOnesAreLeftOut() = runBlocking {
        val groups = ColorGroupRepository(catalogue)
        // Position 2 is absent and the next group keeps 3, so positions are not renumbered across
        // a gap.
        assertEquals(
            listOf("top-50-interior" to 0, "color-mix-forecast-2026" to 1, "exterior-house" to 3),
            groups.loadColorGroups().map { it.identifier to it.sortPosition },
        )
        // Items come in the order of the identifiers asked for, and "color-capsule", unknown to
        // the service, is dropped.
        assertEquals(
            listOf("exterior-house", "top-50-interior"),
            groups.loadColorItems(arrayListOf("exterior-house", "color-capsule", "top-50-interior")).map { it.identifier },
        )
    }
}
