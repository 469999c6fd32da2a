package com.evdarex.diy.feature.savedColors.presentation.favorites

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.fragment
import app.startup.TextState
import app.ui3.FragmentVisibilityTracker
import app.credentials.AccountService
import app.featureflags.DeepLinkHandler
import app.featureflags.FeatureFlags
import backend.BackendServer
import colorsource.ColorSource
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.data.SessionDelayable
import com.evdarex.diy.service.favorites.data.database.SavedColorsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import samples.showGraph
import vouchers.VoucherRepository

/** The saved colours' tab on the application's Koin, which loads the saved colours' lists at start. */
@RunWith(RobolectricTestRunner::class)
class SavedColorsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var signedIn = true

    @Before
    fun setUp() {
        BackendServer.start()
        loadKoinModules(module {
            // The sign-in service's session and whether a user is signed in (the Gigya SDK is a
            // stand-in here), and the fragment base's services, which modules not loaded yet bind
            // (app/inapp/ModelMapper, analytics).
            single { TextState() }
            single { FragmentVisibilityTracker() }
            single<SessionDelayable> { object : SessionDelayable { override suspend fun getToken(expiry: Long) = "token" } }
            single<AccountService> {
                object : AccountService {
                    override suspend fun isLoggedIn() = signedIn
                    override fun isSessionActive() = signedIn
                }
            }
        })
    }

    @After
    fun tearDown() {
        getKoin().get<SavedColorsDatabase>().close()
        stopKoin()
        BackendServer.stop()
    }

    private val colors get() = getKoin().get<ColorSource>()

    private fun show() = showGraph(R.id.savedColorsFragment) { fragment<SavedColorsFragment>(R.id.savedColorsFragment) }

    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        done()
    }

    // A saved colour's swatch is told by its name as its description (the swatch draws only its actions).
    private fun showing(text: String) = compose.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()

    /** From the program's start: home → a colour → SAVE → the account tab's saved colours → all of them → remove it. */
    @Test
    fun aColourSavedFromHomeIsListedAndRemovedAfterConfirmingWithASnackBar() {
        getKoin().get<VoucherRepository>().enabled.set(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { showing("Midnight Anchor") }
        compose.onNodeWithText("Midnight Anchor").performClick()
        waitFor { showing("SAVE") }
        compose.onNodeWithText("SAVE").performClick()
        waitFor { showing("SAVED") }

        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        waitFor { showing("View all saved colors") }
        compose.onNodeWithText("View all saved colors").performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.savedColorsFragment && showing("Midnight Anchor") }

        compose.onNodeWithContentDescription("Edit saved colors").performClick()
        compose.onNodeWithContentDescription("Remove Midnight Anchor from saved colors").performClick()
        compose.onNodeWithText("OK").performClick()
        // The row goes, the snack bar names the removed colour, and with the list empty the edit button goes.
        waitFor { !showing("Midnight Anchor") && showing("Midnight Anchor removed from your saved colors") && !showing("Edit saved colors") }
        assertEquals(emptyList<String>(), runBlocking { colors.getFavorites() }.map { it.identifier })
        controller.pause().stop().destroy()
    }

    @Test
    fun signedOutTheEmptyListAsksToSignIn() {
        signedIn = false
        show()
        waitFor { showing("Keep your saved colors") }
        compose.onNodeWithText("No saved colors yet").assertExists()
    }

    @Test
    fun withTheExteriorFilterOnlyColoursForOutsideShow() {
        // The new exterior UI's rollout flag on in the LaunchDarkly stand-in, stored as the flags
        // store a flag that changed.
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("launchdarkly_flags", Context.MODE_PRIVATE)
            .edit().putBoolean("new-exterior-visualizer-ui", true).commit()
        (getKoin().get<DeepLinkHandler>() as FeatureFlags).storeFlagValue("new-exterior-visualizer-ui")
        runBlocking { colors.insertFavorites(listOf("SW6001", "SW6101")) }
        show()
        waitFor { showing("Harbor Fog") && showing("Fern Hollow") }

        compose.onNodeWithText("EXTERIOR").performClick()
        waitFor { !showing("Fern Hollow") }
        compose.onNodeWithContentDescription("Harbor Fog").assertExists()
    }

    @Test
    fun tappingASavedColourOpensItsDetails() {
        runBlocking { colors.insertFavorites(listOf("SW6001")) }
        getKoin().get<VoucherRepository>().enabled.set(true)
        // The app's screen and nav graph, opened on the saved colours by their link.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("evdarex://diy/savedColors"))).resume().postResume()
        val nav = controller.get().navController
        waitFor { nav.currentDestination?.id == R.id.savedColorsFragment && showing("Harbor Fog") }

        compose.onNodeWithContentDescription("Harbor Fog").performClick()
        waitFor { nav.currentDestination?.id == R.id.colorDetailFragment }
        assertEquals("SW6001", nav.currentBackStackEntry?.arguments?.getString("identifier"))
        controller.pause().stop().destroy()
    }
}
