/*
 * Runs a full guest checkout from MainActivity against the local BackendServer. The cart is seeded
 * through ReportRepository and vouchers are turned on through Koin. The test opens the Cart tab,
 * follows its checkout button and fills in contact and then shipping on the consolidated checkout
 * screen. The tests then check the order in Crypto.detailsFlow, the confirmation screen, a second
 * order, and a card payment that is refused. waitFor idles the main looper inside each poll so
 * that Handler-posted work progresses while Compose waits.
 */
package com.evdarex.diy.feature.cart.presentation.checkout

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.order.Crypto
import app.user.session.ReportRepository
import backend.BackendServer
import cart.CartItem
import cart.ColorFilter
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import samples.online
import state.ThemeStore
import vouchers.VoucherRepository

/** From the program's start: the Cart tab's button to the consolidated checkout, contact and shipping, then the order. */
@RunWith(RobolectricTestRunner::class)
class ConsolidatedCheckoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // The store ships to the US and Canada; the app reads the country from the device's locale.
        Locale.setDefault(Locale.US)
        BackendServer.start()
        online()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Finds the editable field whose content description contains the label, scrolls to it and
     * types. performTextInput adds to the text already in the field rather than replacing it.
     */
    private fun type(label: String, text: String) {
        compose.onNode(hasContentDescription(label, substring = true) and hasSetTextAction()).performScrollTo().performTextInput(text)
    }

    /** Picks [option] from the drop-down field [label]. */
    private fun pick(label: String, option: String) {
        // onFirst is used because the label can match more than one node. The first match is taken
        // as the drop-down to open.
        compose.onAllNodes(hasText(label)).onFirst().performScrollTo().performClick()
        compose.onNodeWithText(option).performScrollTo().performClick()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 s. The main looper is idled on each check so that posted work runs
        // between the checks.
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            done()
        }
    }

    private fun showing(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Valid only after checkoutWithContact has built the activity; before that the !! throws.
     */
    private fun at(destination: Int) = controller!!.get().navController.currentDestination?.id == destination

    /**
     * Starts the app with [item] in the cart, opens the Cart tab and its button ([button]) to the
     * checkout, and saves the contact: the shipping form shows.
     */
    private fun checkoutWithContact(item: CartItem, button: String) {
        getKoin().get<VoucherRepository>().enabled.set(true)
        // The item is saved before the activity is built, so the Cart tab shows it when it opens.
        runBlocking { getKoin().get<ReportRepository>().saveSamples(listOf(item)) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForIdle()
        controller!!.get().bottomNavView.selectedItemId = R.id.cartNavGraph
        // The button's label depends on the cart. A chips-only cart here shows "Order now", and
        // one with peel-and-stick samples shows "Checkout".
        waitFor { showing(button) }
        compose.onNodeWithText(button).performClick()
        // Waits for both the destination and the contact form, because the destination can change
        // before the form composes.
        waitFor { at(R.id.consolidatedCheckoutFragment) && showing("First name") }

        type("First name", "Ada")
        type("Last name", "Lovelace")
        type("Email", "ada@example.com")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Shipping opens on the same screen once the contact is saved.
        waitFor { showing("Street address") }
    }

    /** Types the shipping address and saves it: the order's summary and its [button] show. */
    private fun saveShipping(button: String) {
        type("Street address", "12 Main St")
        type("City", "Columbus")
        pick("State", "OH")
        type("ZIP code", "43004")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor { showing(button) }
    }

    @Test
    fun aSavedContactOpensAgainForEditing() {
        checkoutWithContact(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 2, 0), "Order now")
        // Once saved, the contact collapses into a summary showing the full name.
        assertTrue("the saved contact is shown", showing("Ada Lovelace"))
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        waitFor { showing("First name") }
    }

    /**
     * NATIVE graphics mode makes Robolectric actually draw views, which the pixel check below
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOrderOfColourChipsIsPlacedAndTheConfirmationShowsItsNumberAndThePaintPerksOffer() {
        checkoutWithContact(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 2, 0), "Order now")
        saveShipping("Place order")
        // The summary's swatch is drawn in the colour (Harbor Fog, #8FA3AD).
        val swatch = compose.onNodeWithContentDescription("Harbor Fog").fetchSemanticsNode().boundsInWindow.center
        // Draws the whole decor view into an ARGB_8888 bitmap the size of the window.
        val screen = controller!!.get().window.decorView.let { view -> Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
        // The swatch's centre comes from boundsInWindow. The decor view covers the window, so that
        // point is a valid bitmap coordinate.
        assertEquals(0xFF8FA3AD.toInt(), screen.getPixel(swatch.x.toInt(), swatch.y.toInt()))

        // The order already exists before Place order is tapped: saving the shipping address
        // created it.
        val order = getKoin().get<Crypto>().detailsFlow.value
        assertTrue("the order was created", order.id.isNotEmpty())
        assertEquals(2, order.lineItems.single().quantity)

        compose.onNodeWithText("Place order").performScrollTo().performClick()
        waitFor { at(R.id.orderConfirmationFragment) && showing("Order complete") }
        // ignoreCase is used because the label may be shown in a different case from the text
        // given here.
        compose.onNodeWithText("Order number: ${order.id}", ignoreCase = true).assertExists()
        // A guest is offered Paint Perks.
        assertTrue(showing("JOIN PAINT PERKS FOR FREE"))

        // Done goes back to the cart, emptied of the order's samples, and the next order is one of its own.
        compose.onNodeWithText("Done").performClick()
        waitFor { at(R.id.consolidatedCartFragment) && showing("Your cart is empty") }
        // The new item is saved while the cart screen is showing, so the screen has to update from
        // the repository by itself.
        runBlocking { getKoin().get<ReportRepository>().saveSamples(listOf(CartItem("SW6101", "Fern Hollow", listOf(ColorFilter.CC), 1, 0))) }
        waitFor { showing("Order now") }
        compose.onNodeWithText("Order now").performClick()
        // The saved contact and shipping carry over: Place order appears without anything being
        // typed again.
        waitFor { showing("Place order") }
        compose.onNodeWithText("Place order").performScrollTo().performClick()
        waitFor { at(R.id.orderConfirmationFragment) && showing("Order complete") }
        val next = getKoin().get<Crypto>().detailsFlow.value
        // The second order gets a different id and contains only the newly added colour.
        assertTrue(next.id != order.id)
        assertEquals("SW6101", next.lineItems.single().identifier)
    }

    @Test
    fun anOrderWithPeelAndStickSamplesGoesToPaymentAndACardThatIsNotAuthorisedLeavesItUnplaced() {
        // With peel-and-stick samples the cart shows Checkout, and saving shipping leads to card
        // payment instead of Place order.
        checkoutWithContact(CartItem("SW6602", "Chalk Cloud", listOf(ColorFilter.CC, ColorFilter.PS), 1, 2), "Checkout")
        saveShipping("Pay with card")

        compose.onNodeWithText("Pay with card").performScrollTo().performClick()
        waitFor { at(R.id.billingAndPaymentFragment) && showing("Pay with card") }
        // This is the payment screen's own "Pay with card". No CardComponent.resultCode is set
        // here, and the test expects a refusal.
        compose.onNodeWithText("Pay with card").performScrollTo().performClick()
        waitFor { showing("Payment failed") }
        // A refused payment leaves the app on the payment screen.
        assertEquals(R.id.billingAndPaymentFragment, controller!!.get().navController.currentDestination?.id)

        // The app's error-dialog host takes the dialog down with its button.
        compose.onNodeWithText("OK").performClick()
        // Waits for ThemeStore's state to become null, which checks the state behind the dialog
        // and not only what is drawn.
        waitFor { getKoin().get<ThemeStore>().state.value == null }
    }
}
