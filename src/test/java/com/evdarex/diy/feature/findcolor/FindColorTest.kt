package com.evdarex.diy.feature.findcolor

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.experience.InteriorExperience
import app.image.UserImage
import app.scene.VisualizerViewModel
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import applets.AppletsError
import applets.SampleType
import backend.BackendServer
import colorservice.ColorService
import colorsource.ColorSource
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment
import com.evdarex.diy.service.favorites.data.database.SavedColorsDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import vouchers.VoucherRepository

/** The find-a-colour screens, opened by their links from the application's own start. */
@RunWith(RobolectricTestRunner::class)
class FindColorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
        BackendServer.stop()
    }

    /** Starts as a returning user and opens [link] as the system hands it to the running screen. */
    private fun open(link: String) {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))).resume().postResume()
    }

    private val nav get() = controller.get().navController

    /** Runs the main looper (past the search's typing pause) until [done]. */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun showing(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theLandingShowsTheColourFamiliesAndAFamilyOpensItsColours() {
        open("evdarex://diy/findColor")
        waitFor { nav.currentDestination?.id == R.id.findColorLandingFragment && showing("Blues") }
        compose.onNodeWithText("Find a color").assertExists()
        listOf("Neutrals", "Whites", "Reds", "Greens", "Purples").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("Blues").performScrollTo().performClick()
        waitFor { nav.currentDestination?.id == R.id.colorFamilyFragment }
        assertEquals("blues", nav.currentBackStackEntry?.arguments?.getString("groupIdentifier"))
        // The family's screen is drawn on the colour that names the family (Blues: Harbor Fog's).
        assertEquals("#8FA3AD", nav.currentBackStackEntry?.arguments?.getString("defaultHex"))
    }

    /**
     * The landing's two cards say what they are: the colour ideas card opens the colour recommendations, and (in
     * the US) the virtual colour consultation's card opens the consultation.
     */
    @Test
    fun theLandingsCardsSayWhatTheyOpen() {
        open("evdarex://diy/findColor")
        waitFor { showing("Get color ideas") && showing("See colors in a photo of your room.") }
        compose.onNodeWithText("Get color ideas").performClick()
        waitFor { nav.currentDestination?.id == R.id.customRecommendationsLandingFragment }

        compose.runOnUiThread { nav.popBackStack() }
        waitFor { showing("Virtual color consultation") }
        compose.onNodeWithText("Virtual color consultation").performClick()
        waitFor { nav.currentDestination?.id == R.id.consultFragment }
    }

    @Test
    fun aCollectionOnTheLandingOpensItsGroupWithItsColours() {
        open("evdarex://diy/findColor")
        waitFor { showing("Top 50 Interior") }
        compose.onNodeWithText("Top 50 Interior").performScrollTo().performClick()
        waitFor { nav.currentDestination?.id == R.id.collectionGroupFragment && showing("Fern Hollow") }
        assertEquals("top-50-interior", nav.currentBackStackEntry?.arguments?.getString("groupIdentifier"))

        // "View all" opens every collection; a collection there opens its group.
        compose.runOnUiThread { nav.popBackStack() }
        waitFor { showing("View all color collections") }
        compose.onNodeWithText("View all color collections").performScrollTo().performClick()
        waitFor { nav.currentDestination?.id == R.id.allCollectionsFragment && showing("Color Mix Forecast 2026") }
        compose.onNodeWithText("Color Mix Forecast 2026").performClick()
        waitFor { nav.currentDestination?.id == R.id.collectionGroupFragment && showing("Midnight Anchor") }
    }

    @Test
    fun theSearchFindsAColourByNameOpensItAndSaysWhenNothingMatches() {
        open("evdarex://diy/findColor")
        // The catalogue's refresh from the colour service, as the start runs it, has stored the service's colours.
        runBlocking { GlobalContext.get().get<ColorService>().downloadColorDetails() }
        waitFor { showing("Search by color name or number") }
        compose.onNodeWithText("Search by color name or number").performScrollTo().performClick()
        waitFor { nav.currentDestination?.id == R.id.searchViewFragment && showing("Search by color name or number") }
        // Before anything is typed the search lists the catalogue's colours, not "no matches".
        waitFor { showing("Harbor Fog") }
        assertFalse(showing("No color matches found"))
        compose.onNodeWithText("Search by color name or number").performClick()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        // A family's word, typed first, finds its colours.
        compose.onNode(hasSetTextAction()).performTextReplacement("blue")
        waitFor { showing("Harbor Fog") && showing("Midnight Anchor") && !showing("Fern Hollow") }

        compose.onNode(hasSetTextAction()).performTextReplacement("qqqq")
        waitFor { showing("No color matches found") }

        compose.onNode(hasSetTextAction()).performTextReplacement("Fern")
        waitFor { showing("Fern Hollow") }
        compose.onNodeWithText("Fern Hollow").performClick()
        waitFor { nav.currentDestination?.id == R.id.colorDetailFragment }
        assertEquals("SW6101", nav.currentBackStackEntry?.arguments?.getString("identifier"))
    }

    @Test
    fun visualizeShowsTheSavedColoursAndASwatchPutsItsColourOnTheRoom() {
        runBlocking { GlobalContext.get().get<ColorSource>().insertFavorites(listOf("SW6001", "SW6101")) }
        open("evdarex://diy/visualize?origin=")
        waitFor { nav.currentDestination?.id == R.id.visualizeSavedColorsFragment && showing("Harbor Fog") && showing("Fern Hollow") }

        // The last "Fern Hollow" is its swatch (the selected colour's card comes first): tapped, the
        // card shows its number, and the card opens the colour.
        compose.onAllNodes(hasText("Fern Hollow")).onLast().performClick()
        waitFor { showing("SW 6101") }
        compose.onNodeWithText("SW 6101").performClick()
        waitFor { nav.currentDestination?.id == R.id.colorDetailFragment }
        assertEquals("SW6101", nav.currentBackStackEntry?.arguments?.getString("identifier"))
        GlobalContext.get().get<SavedColorsDatabase>().close()
    }

    /**
     * The renderer reports the scene it steps to through the bridge and the view model's state follows;
     * an error it reports shows its dialog and starts the visualizer over.
     */
    @Test
    fun theVisualizerStepsThroughItsScenesWithTheSavedColourAndStartsOverOnARendererError() {
        runBlocking { GlobalContext.get().get<ColorSource>().insertFavorites(listOf("SW6101")) }
        open("evdarex://diy/visualize?origin=")
        val wallInFern = hasContentDescription("Wall: Fern Hollow")
        waitFor { showing("Scene 1 of 4") && compose.onAllNodes(wallInFern).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Next scene ›").performScrollTo().performClick()
        waitFor { showing("Scene 2 of 4") && compose.onAllNodes(wallInFern).fetchSemanticsNodes().isNotEmpty() }

        val screen = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is VisualizeSavedColorsFragment }
        val visualizer = ViewModelProvider(screen)[VisualizerViewModel::class.java]
        visualizer.bridgeEvents.handleError(visualizer.visualizeState.value.componentID, AppletsError(SampleType("ExteriorDisabledError"), 403, "exterior scenes are off"))
        waitFor { showing("This photo cannot be shown as an exterior right now. Try an interior photo.") && showing("Scene 1 of 4") }
        GlobalContext.get().get<SavedColorsDatabase>().close()
    }

    /**
     * Without internet the visualizer warns that the user's photo needs it; a photo the app gets while the
     * visualizer shows (restored from the last session) becomes its first scene.
     */
    @Test
    fun offlineTheVisualizerWarnsAndTheUsersPhotoJoinsAsItsFirstScene() {
        runBlocking { GlobalContext.get().get<ColorSource>().insertFavorites(listOf("SW6101")) }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        open("evdarex://diy/visualize?origin=")
        waitFor { showing("Connect to the internet to try colors on your photo.") && showing("Scene 1 of 4") }
        compose.onNodeWithText("OK").performClick()

        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF1F2A44.toInt()) }
        val photo = File(controller.get().cacheDir, "room.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        (GlobalContext.get().get<UserImageSource>() as UserImageRepository).imagePathFlow.value =
            UserImage(photo.path, bitmap, InteriorExperience)
        waitFor { showing("Scene 1 of 5") && compose.onAllNodes(hasContentDescription("Your photo")).fetchSemanticsNodes().isNotEmpty() }
        GlobalContext.get().get<SavedColorsDatabase>().close()
    }
}
