/*
 * Starts MainActivity against BackendServer, stores cart items through
 * ReportRepository.saveSamples and opens the Cart tab. From there it drives the cart through
 * Compose semantics: counts, prices, removal with confirmation, the info sheet, the twelve-chip
 * limit, saved colours in an empty cart and offline checkout. Repositories are reached through
 * Koin's GlobalContext before the activity is built, so the application's Koin must already be
 * running at that point. Cart data arrives on other threads, so showing() idles the main looper
 * while it polls. tearDown stops Koin so each test starts on fresh state.
 */
package samples

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.user.session.ReportRepository
import backend.BackendServer
import cart.CartItem
import colorsource.ColorSource
import cart.CartRepository
import cart.ColorFilter
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import state.DataState
import state.ThemeStore
import vouchers.VoucherRepository

/** The samples cart from the program's start: the Cart tab on the cart view model (app.cart.ui.CheckoutViewModel). */
@RunWith(RobolectricTestRunner::class)
class SamplesCartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by openCart; stays null in a test that never opens the cart.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // Started before each test because the activity it builds talks to it.
        BackendServer.start()
    }

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy before Koin is stopped.
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
    }

    /** Starts the app as a returning user with [items] in the cart and opens the Cart tab. */
    private fun openCart(vararg items: CartItem) {
        // Enabled before the activity is built, so the cart is composed with vouchers on.
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        // runBlocking makes sure the items are stored before the activity starts and the cart
        // first loads.
        runBlocking { GlobalContext.get().get<ReportRepository>().saveSamples(items.toList()) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForIdle()
        // Choosing the cart graph's bottom-navigation item opens the Cart tab.
        controller!!.get().bottomNavView.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()
    }

    /** Waits while the cart loads (Room answers on its own threads) until [text] shows. */
    private fun showing(text: String) {
        // Polls for up to 10 seconds, the same limit waitFor uses.
        compose.waitUntil(10_000) {
            // Runs work posted to the main thread on each poll, so results from Room reach the
            // screen.
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aSampleInTheCartShowsWithItsCountAndTotalAndCanBeRemoved() {
        // One chip and two peel-and-stick samples make "3 SAMPLES".
        openCart(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC, ColorFilter.PS), 1, 2))

        showing("Harbor Fog")
        // The count under the title, its letters spaced in sp.
        val count = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's layout, giving access to the text
        // style the count is drawn with.
        compose.onNodeWithText("3 SAMPLES").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(count) }
        assertEquals(0.75.sp, count.single().layoutInput.style.letterSpacing)

        // The colour chip row's remove button takes out the colour chip after the confirmation;
        // the peel-and-stick row, with its price, stays.
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        // This "Remove" is the confirmation's button, not the icon clicked above.
        compose.onNodeWithText("Remove").performClick()
        showing("2 SAMPLES")
        // Two peel-and-stick samples left: 2 × 3.95 = 7.90; onFirst because the amount can appear
        // more than once.
        compose.onAllNodesWithText("$7.90").onFirst().assertExists()
        // The peel-and-stick row's + adds a peel-and-stick sample.
        compose.onNodeWithText("+").performScrollTo().performClick()
        showing("3 SAMPLES")
        // A third peel-and-stick sample: 3 × 3.95 = 11.85.
        compose.onAllNodesWithText("$11.85").onFirst().assertExists()
        // Only one remove icon is left, so a single-node lookup is enough.
        compose.onNodeWithContentDescription("Remove").performScrollTo().performClick()
        compose.onNodeWithText("Remove").performClick()
        showing("Your cart is empty")
        // The stored cart must be empty too, not only the screen.
        assertEquals(emptyList<CartItem>(), runBlocking { GlobalContext.get().get<CartRepository>().fetchItems() })
    }

    @Test
    fun theInfoIconShowsTheAboutSamplesSheet() {
        // A single chip, so the sheet is checked against a minimal cart.
        openCart(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 1, 0))
        showing("Harbor Fog")

        compose.onNodeWithContentDescription("samples information").performClick()
        showing("About samples")
        compose.onNodeWithText("A peel-and-stick sample is real paint on a sheet you can move around the room.").assertExists()
    }

    @Test
    fun twelveColourChipsReachTheOrdersLimit() {
        // 11 + 1 chips across two colours make twelve, the limit.
        openCart(
            CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 11, 0),
            CartItem("SW6101", "Midnight Anchor", listOf(ColorFilter.CC), 1, 0),
        )
        showing("12 SAMPLES")
        // The limit message shows once twelve chips are in the cart.
        compose.onNodeWithText(GlobalContext.get().get<android.content.Context>().getString(R.string.max_allowable_cc_reached)).assertExists()
        // Every + on screen must be disabled at the limit, whichever colour it belongs to.
        compose.onAllNodesWithText("+").fetchSemanticsNodes().forEachIndexed { index, _ ->
            compose.onAllNodesWithText("+")[index].assertIsNotEnabled()
        }

        // A chip fewer, and the colour can take one again.
        compose.onAllNodesWithText("−")[0].performScrollTo().performClick()
        // Removing one chip brings the cart to 11, under the limit, so + works again.
        showing("11 SAMPLES")
        compose.onAllNodesWithText("+")[0].performScrollTo().performClick()
        showing("12 SAMPLES")
    }

    @Test
    fun anEmptyCartOffersTheSavedColoursToOrderFrom() {
        // Saving a colour before the app starts makes it appear in the empty cart.
        runBlocking { GlobalContext.get().get<ColorSource>().insertFavorites(listOf("SW6001")) }
        openCart()
        showing("Add 1 free chip")
        compose.onNodeWithText("Harbor Fog").assertExists()

        // The list's button orders a colour chip of each saved colour.
        compose.onNodeWithText("Add 1 free chip").performClick()
        showing("1 SAMPLE")
        // The button stored a single cart item holding one colour chip.
        assertEquals(1, runBlocking { GlobalContext.get().get<CartRepository>().fetchItems() }.single().colorChipQuantity)
    }

    @Test
    fun checkingOutOfflineShowsTheNoInternetErrorAndStaysInTheCart() {
        // Called before the activity is built, so every network has no internet capability at
        // checkout.
        online(false)
        openCart(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 2, 0))
        showing("Order now")
        compose.onNodeWithText("Order now").performClick()
        // The error is read from ThemeStore's state: a DataState whose subtitle is the no-internet
        // checkout body.
        compose.waitUntil(5_000) { (GlobalContext.get().get<ThemeStore>().state.value as? DataState)?.data?.subtitle == R.string.no_internet_checkout_body }
        // Checkout does not navigate while offline; the cart stays the destination.
        assertEquals(R.id.consolidatedCartFragment, controller!!.get().navController.currentDestination?.id)
    }
}
