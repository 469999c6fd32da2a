/*
 * Launches MainActivity under Robolectric from the application's own start and checks the host
 * screen's jobs. These are onboarding on first run and home after it, the bottom navigation tabs
 * and their visibility, deep links, recreation after an app locale update, and the reduced tab set
 * for a UK locale. launch builds and resumes an activity, records its controller and waits for
 * Compose to settle. Teardown stops the backend, destroys every launched activity still alive,
 * stops Koin and resets the default locale to US, so later tests start from the same state.
 */
package com.evdarex.diy.app

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.LocaleList
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import share.ShareHandler
import vouchers.VoucherRepository
import java.util.Locale

/** The host screen's jobs, from the application's own start (EvdarexApplication and its Koin modules). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Drives the composed screens' frames, as a device's display does.
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()

    /**
     * Every controller that launch creates, so teardown can destroy the ones a test left running.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startBackend() {
        // Started before any test launches the activity, and stopped again in teardown.
        backend.BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        // Stopping every activity lets go of what it registered on the process-wide local broadcasts.
        launched.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        stopKoin()
        // Tests that change the default locale, to Spanish or UK, would otherwise carry it into
        // later tests.
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    @Test
    fun firstRunShowsOnboardingAndFinishingItShowsHome() {
        val controller = launch()
        val activity = controller.get()
        // A fresh start with no completed onboarding lands on the onboarding destination.
        assertEquals(R.id.onboardingViewFragment, activity.navController.currentDestination?.id)
        awaitText(app.getString(R.string.onboarding_sign_in_copy))

        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_dismiss)).performClick()
        // Not now opens the onboarding pages; Skip leaves them for home.
        awaitText(app.getString(R.string.feature_title_1))
        compose.onNodeWithText(app.getString(R.string.btn_feature_skip)).performClick()
        compose.waitForIdle()

        // Finishing onboarding is persisted: the voucher repository reports it complete, which the
        // relaunch below relies on.
        assertEquals(R.id.homeLandingFragment, activity.navController.currentDestination?.id)
        assertTrue(GlobalContext.get().get<VoucherRepository>().hasCompletedOnboarding())
        awaitText(app.getString(R.string.home_color_grid_title))
        // Home stands once in the back stack: the first Back leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        // One Back finishing the activity shows that no onboarding destination stayed beneath
        // home.
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // Destroyed here and removed from launched, so teardown does not destroy it a second time.
        launched.remove(controller)

        // The next start opens on home.
        val next = launch().get()
        // Same process and Koin, so the stored onboarding flag carries over to this second
        // activity.
        assertEquals(R.id.homeLandingFragment, next.navController.currentDestination?.id)
    }

    @Test
    fun homeShowsTheColourCatalogue() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        launch()
        // The colours come from the local colour tables, read off the main thread.
        awaitText("Harbor Fog")
        compose.onNodeWithText(app.getString(R.string.home_color_grid_title)).assertExists()
        compose.onNodeWithText("Midnight Anchor").assertExists()
    }

    @Test
    fun theCartTabOpensTheCart() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = launch().get()

        // Setting the selected item switches tabs the way a tap on the cart tab would.
        activity.bottomNavView.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()

        assertEquals(R.id.consolidatedCartFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aDeepLinkOpensItsScreenOnceTheHostIsInFront() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val controller = launch()

        // A link to the running (singleTask) screen, which the system hands to it (the manifest's link filter):
        // it is paused, handed the intent, resumed.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("evdarex://diy/allCollections/ROOM"))
        // The package manager must resolve the link to MainActivity, so the manifest's filter is
        // checked as well as the routing inside the activity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // postResume is driven as well, completing the resume sequence before the destination is
        // checked.
        controller.pause().newIntent(link).resume().postResume()
        compose.waitForIdle()

        assertEquals(R.id.allCollectionsFragment, controller.get().navController.currentDestination?.id)
        // The link's last path segment arrives as the allCollectionsType argument.
        assertEquals("ROOM", controller.get().navController.currentBackStackEntry?.arguments?.getString("allCollectionsType"))
        // The kept link is opened once.
        assertFalse(GlobalContext.get().get<SharedPreferences>().contains("DEEPLINK"))
    }

    @Test
    fun anAppLocaleUpdateRecreatesTheScreenInTheNewLocale() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val controller = launch()
        val before = controller.get()
        // Before the update the screen uses the US default that teardown restores.
        assertEquals(Locale.US, before.resources.configuration.locales[0])

        // The default is changed to es-ES before the broadcast that triggers the update.
        LocaleList.setDefault(LocaleList(Locale.forLanguageTag("es-ES")))
        GlobalContext.get().get<ShareHandler>().sendBroadcast(Intent("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED"))
        compose.waitForIdle()

        val after = controller.get()
        // controller.get() now returns a different instance, which shows the activity was
        // recreated rather than updated in place.
        assertNotSame(before, after)
        // es-MX is expected although es-ES was set, so the app maps this Spanish default to that
        // locale.
        assertEquals(Locale.forLanguageTag("es-MX"), after.resources.configuration.locales[0])
        assertFalse("the re-creation is handled once", after.mainViewModel.loadingState.value as Boolean)
        // After recreation the screen returns to home.
        assertEquals(R.id.homeLandingFragment, after.navController.currentDestination?.id)
    }

    @Test
    fun anAppLocaleUpdateInsideTheCartGoesBackToTheCartStart() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val controller = launch()
        controller.get().bottomNavView.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()
        // Navigates into checkout so the cart tab holds more than its start destination.
        controller.get().navController.navigate(R.id.toConsolidatedCheckout)
        compose.waitForIdle()

        GlobalContext.get().get<ShareHandler>().sendBroadcast(Intent("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED"))
        compose.waitForIdle()

        val navController = controller.get().navController
        assertEquals(R.id.consolidatedCartFragment, navController.currentDestination?.id)
        // The checkout entry is gone from the whole back stack, not merely covered by the cart.
        assertFalse(navController.currentBackStack.value.any { it.destination.id == R.id.consolidatedCheckoutFragment })
    }

    @Test
    fun theBottomBarHidesOnOnboardingAndShowsOnHome() {
        val activity = launch().get()
        assertEquals(R.id.onboardingViewFragment, activity.navController.currentDestination?.id)
        // The bottom bar stays hidden while onboarding shows, until home is reached.
        assertFalse(activity.bottomNav.isVisible)

        compose.onNodeWithText(app.getString(R.string.onboarding_sign_in_dismiss)).performClick()
        awaitText(app.getString(R.string.feature_title_1))
        compose.onNodeWithText(app.getString(R.string.btn_feature_skip)).performClick()
        compose.waitForIdle()

        assertEquals(R.id.homeLandingFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.bottomNav.isVisible)
    }

    @Test
    fun theCartTabTappedAgainGoesBackToTheCartStart() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = launch().get()
        activity.bottomNav.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()
        activity.navController.navigate(R.id.toConsolidatedCheckout)
        compose.waitForIdle()

        // Selecting the already selected tab is the reselect case, and it returns to the cart's
        // start destination.
        activity.bottomNav.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()

        assertEquals(R.id.consolidatedCartFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theLiteExperienceHasNeitherTheCartNorTheAccountTab() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        // The UK default is set before launch, so the activity builds its menu and graph for that
        // locale.
        LocaleList.setDefault(LocaleList(Locale.UK))
        val activity = launch().get()

        val menu = activity.bottomNav.menu
        assertNotNull(menu.findItem(R.id.homeNavGraph))
        assertNull(menu.findItem(R.id.cartNavGraph))
        assertNull(menu.findItem(R.id.accountNavGraph))
        // The cart graph is missing from the navigation graph too, not only from the menu.
        assertNull(activity.navController.graph.findNode(R.id.cartNavGraph))
        // Home shows the colours by their en-GB names, which the bundled tables lack: the colour service's.
        awaitText("Harbor Fog")
    }

    /**
     * Each launch waits for Compose to go idle, so tests can read the composed screen right after.
     */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it; compose.waitForIdle() }

    /**
     * Polls for up to 5000 ms until some node carries exactly this text.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
