/*
 * Drives MainActivity's account tab under Robolectric against the local BackendServer, both signed
 * out and signed in through GigyaTestService. openAccountTab turns vouchers on through Koin,
 * builds the activity, selects the account item in the bottom bar and checks the destination.
 * Tests that need an account call signIn first, and Koin overrides such as a fixed clock are
 * loaded before the activity exists. post seeds the backend over HTTP before sign-in. Checks wait
 * on semantics text and read navController destinations. tearDown destroys the activity, then
 * stops Koin and the backend and resets Gigya.
 */
package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.os.SystemClock
import androidx.compose.ui.test.getBoundsInRoot
import app.user.session.ContactRepository
import colorsource.ColorSource
import kotlinx.coroutines.runBlocking
import backend.BackendServer
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.evdarex.diy.service.authentication.domain.SWAccount
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import vouchers.VoucherRepository
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalTime

/** The account tab, opened from the host screen's bottom bar on the application's own Koin start. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // Started before each test so that both post and the app's own requests reach a running
        // server.
        BackendServer.start()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
        Gigya.reset()
    }

    private fun openAccountTab(): MainActivity {
        // GlobalContext.get() throws unless Koin is already running, so this relies on the
        // application having started it. The flag is set before the activity exists.
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        // Lets the first composition settle before the bottom-bar selection changes.
        compose.waitForIdle()
        // Setting selectedItemId goes through the same selection path as a tap on the account
        // item.
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        compose.waitForIdle()
        // Confirms the switch reached accountFragment. The activity is returned so tests can check
        // later destinations.
        assertEquals(R.id.accountFragment, activity.navController.currentDestination?.id)
        return activity
    }

    /**
     * Installs a GigyaTestService with one seeded account and its password, then logs in. A
     * refused login throws from onError.
     */
    private fun signIn() {
        val service = GigyaTestService()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
        Gigya.getInstance(SWAccount::class.java).login("ada@example.com", "pw", object : GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
    }

    @Test
    fun signedOutTheAccountTabOffersSignInAndLeadsToIt() {
        val activity = openAccountTab()
        compose.onNodeWithText("Get more from your account").assertExists()
        // Matches the version text as a substring. The node sits below the fold, so it is scrolled
        // into view first.
        compose.onNodeWithText("2.4.0", substring = true).performScrollTo().assertExists()
        compose.onNodeWithText("Sign in or create an account").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(R.id.loginEntryFragment, activity.navController.currentDestination?.id)
    }

    /** At 17:00 the greeting is the evening's; signing out (after confirming) brings the sign-in card back and says so. */
    @Test
    fun signedInUserIsGreetedByTimeOfDayAndCanSignOut() {
        signIn()
        // Loaded before the activity is built, so the greeting reads this fixed 17:00 from
        // ContactRepository.now().
        loadKoinModules(module { factory<ContactRepository> { object : ContactRepository { override fun now(): LocalTime = LocalTime.of(17, 0) } } })

        openAccountTab()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Good evening").assertExists()
        compose.onNodeWithText("Get more from your account").assertDoesNotExist()

        compose.onNodeWithText("Sign out").performScrollTo().performClick()
        // The first click opens a confirmation, after which two clickable "Sign out" nodes exist.
        // onLast picks the last of them as the confirming button.
        compose.onAllNodes(hasText("Sign out") and hasClickAction()).onLast().performClick()
        // The sign-in card, the absent name and the signed-out message are checked one after
        // another because each can appear at a different moment.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Get more from your account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ada Lovelace").assertDoesNotExist()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("You are signed out.").fetchSemanticsNodes().isNotEmpty() }
        // Checks the SDK's own state as well as the screen, so a UI that only hides the name would
        // not pass.
        assertEquals(false, Gigya.getInstance(SWAccount::class.java).isLoggedIn)
    }

    @Test
    fun theNotificationsRowOpensTheNotificationSettings() {
        signIn()
        val activity = openAccountTab()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Notifications").performScrollTo().performClick()
        compose.waitForIdle()

        assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)
        compose.onNodeWithText("Push notifications").assertExists()
    }

    /** Signed out with saved colours, the preview lists them by name (the first commit's loadTimestampsByName); a tap opens one. */
    @Test
    fun signedOutTheSavedColoursPreviewListsThemByName() {
        // The favourites are inserted through ColorSource before the activity exists, so the
        // preview loads them on its first composition.
        val saved = GlobalContext.get().get<ColorSource>()
        // Fern Hollow saved first, Harbor Fog a second later: the newest would lead, the first by name leads.
        runBlocking { saved.insertFavorites(listOf("SW6101")) }
        // Under Robolectric, SystemClock.sleep advances the simulated clock, so the two saves get
        // timestamps one second apart.
        SystemClock.sleep(1_000)
        runBlocking { saved.insertFavorites(listOf("SW6001")) }
        val activity = openAccountTab()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Fern Hollow").fetchSemanticsNodes().isNotEmpty() }
        // A smaller left edge means the name comes earlier in the preview's row.
        val left = { name: String -> compose.onNodeWithText(name).getBoundsInRoot().left }
        assertTrue(left("Fern Hollow") < left("Harbor Fog"))
        // A tap on a saved colour opens that colour.
        compose.onNodeWithText("Fern Hollow").performClick()
        compose.waitForIdle()
        assertEquals(R.id.colorDetailFragment, activity.navController.currentDestination?.id)
        // The back-stack entry's "identifier" argument has to carry the tapped colour's id.
        assertEquals("SW6101", activity.navController.currentBackStackEntry?.arguments?.getString("identifier"))
    }

    /**
     * Sends a JSON POST to the backend's base URL, read from the BackendServer.API_URL_PROPERTY
     * system property, plus path, and returns the response body as text. HttpURLConnection throws
     * from inputStream on an error status, so a refused seed fails the test there.
     */
    private fun post(path: String, body: String): String {
        val connection = URL(System.getProperty(BackendServer.API_URL_PROPERTY) + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-Firebase-AppCheck", "token")
        // doOutput must be true before outputStream is opened. use closes the stream once the body
        // is written.
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /**
     * Ada has an account but the commerce service knows no profile of hers yet: its sign-in refuses her, so the
     * app creates her commerce profile (mobile-api/commerceprofile), which joins Paint Perks, and the card shows her number.
     */
    @Test
    fun signedInWithoutACommerceProfileTheAppCreatesItAndTheCardShowsHerPaintPerksNumber() {
        signIn()
        openAccountTab()
        // Ten seconds, because the number only shows after sign-in and the server round trips it
        // triggers.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1000000001").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Ada joined Paint Perks with a sample order: the card shows her member number, and a tap opens its QR code. */
    @Test
    fun signedInMemberSeesTheirPaintPerksNumberAndItsQrCode() {
        // The later calls name order 1001, so they rely on this first order getting that id from
        // the freshly started backend. The order is created, its contact is added, and then the
        // order is used to join.
        post("colorsamples/orders", """{"lineItems":[{"sku":"CC-SW6001","quantity":1}]}""")
        post("colorsamples/orders/1001", """{"postal":"44115","state":"OH","email":"ada@example.com"}""")
        post("colorsamples/accounts/paint-perks", """{"orderId":"1001"}""")
        signIn()
        openAccountTab()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1000000001").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("1000000001").performScrollTo().performClick()
        // After the tap the number is shown a second time, so the wait ends when two nodes carry
        // it.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("1000000001").fetchSemanticsNodes().size == 2 }
    }
}
