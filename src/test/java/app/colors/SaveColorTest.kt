/*
 * Drives the FavoriteButton composable inside a Robolectric FragmentActivity and reads the saved
 * colours back through ColorSource. After each click, both the stored list and the button's
 * content description must change. tearDown closes the saved-colour database before stopping Koin
 * and the backend.
 */
package app.colors

import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.colordetail.ColorBarItem
import app.colordetail.FavoriteButton
import backend.BackendServer
import colorsource.ColorSource
import com.evdarex.diy.service.favorites.data.database.SavedColorsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A colour bar's heart saves the colour through the saved-colour section, and removes it once saved. */
@RunWith(RobolectricTestRunner::class)
class SaveColorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        getKoin().get<SavedColorsDatabase>().close()
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Returns the saved identifiers in the order getFavorites gives them. runBlocking is needed
     * because the source's call suspends.
     */
    private fun saved() = runBlocking { getKoin().get<ColorSource>().getFavorites() }.map { it.identifier }

    /**
     * Waits up to 10 seconds. Each check first runs the main looper's queued tasks, because
     * Robolectric does not run them while the rule waits. Without that, results posted to the main
     * thread would never reach done().
     */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        done()
    }

    /**
     * True when at least one node carries exactly this description. Unlike onNode, it does not
     * fail when no node or several nodes match.
     */
    private fun showing(description: String) = compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theHeartSavesTheColourAndThenRemovesIt() {
        // setup() takes the activity through create, start and resume before the content is set.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().setContent { FavoriteButton(ColorBarItem("SW6001", "Harbor Fog", Color(0xFF8FA3AD), Color.Black)) }

        compose.onNodeWithContentDescription("Not saved").performClick()
        waitFor { saved() == listOf("SW6001") && showing("Remove Harbor Fog from saved colors") }

        compose.onNodeWithContentDescription("Remove Harbor Fog from saved colors").performClick()
        // The heart shows the saved colours' query again, so no query is left running when the test ends.
        waitFor { saved().isEmpty() && showing("Not saved") }
        // Tearing the activity down disposes of the composition before tearDown stops Koin.
        controller.pause().stop().destroy()
    }
}
