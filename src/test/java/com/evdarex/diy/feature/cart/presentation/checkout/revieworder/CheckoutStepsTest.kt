/*
 * Runs the checkout steps as separate fragments in a NavHostFragment built by showGraph. The steps
 * are contact, shipping, review, billing and payment, and confirmation, each with only the actions
 * it navigates by. setUp sets the US locale, starts BackendServer, loads the cart modules into
 * Koin and saves a cart with chips and peel-and-stick samples. Tests fill in contact and shipping
 * through type and pick, then act on the review or payment screen. CardComponent.resultCode is
 * static and decides whether payment succeeds. Tests that need a success set it to "Authorised",
 * and tearDown sets it back to "Refused" so the next test does not inherit it.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.revieworder

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.order.Crypto
import app.order.SubmitOrderUseCase
import app.order.SubmitService
import app.user.session.ReportRepository
import backend.BackendServer
import card.CardComponent
import cart.CartItem
import cart.ColorFilter
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.checkout.billingandpayment.BillingAndPaymentFragment
import com.evdarex.diy.feature.cart.presentation.checkout.confirmation.OrderConfirmationFragment
import com.evdarex.diy.feature.cart.presentation.checkout.contactInfo.ContactInfoFragment
import com.evdarex.diy.feature.cart.presentation.checkout.shippingInfo.ShippingInfoFragment
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import samples.loadCartModules
import samples.showGraph
import java.util.Locale

/**
 * The checkout's steps as their own screens (contact, shipping, review), for an order with
 * peel-and-stick samples, which must be paid by card before it is placed.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutStepsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        BackendServer.start()
        // The cart modules are loaded before the item is saved, because ReportRepository is
        // fetched from Koin.
        loadCartModules()
        runBlocking {
            getKoin().get<ReportRepository>().saveSamples(listOf(CartItem("SW6602", "Chalk Cloud", listOf(ColorFilter.CC, ColorFilter.PS), 1, 2)))
        }
    }

    @After
    fun tearDown() {
        CardComponent.resultCode = "Refused"
        // The cart database is closed while Koin can still hand it out, before stopKoin clears the
        // container.
        getKoin().get<CartDatabase>().close()
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Each step's fragment gets only the actions it navigates by. Review has two exits: to payment
     * for card orders and straight to confirmation otherwise.
     */
    private fun showSteps(): NavHostFragment = showGraph(R.id.contactInfoFragment) {
        fragment<ContactInfoFragment>(R.id.contactInfoFragment) {
            action(R.id.toShippingInfo) { destinationId = R.id.shippingInfoFragment }
        }
        fragment<ShippingInfoFragment>(R.id.shippingInfoFragment) {
            action(R.id.toReviewOrder) { destinationId = R.id.reviewOrderFragment }
        }
        fragment<ReviewOrderFragment>(R.id.reviewOrderFragment) {
            action(R.id.toBillingAndPayment) { destinationId = R.id.billingAndPaymentFragment }
            action(R.id.toOrderConfirmation) { destinationId = R.id.orderConfirmationFragment }
        }
        fragment<BillingAndPaymentFragment>(R.id.billingAndPaymentFragment) {
            action(R.id.toOrderConfirmation) { destinationId = R.id.orderConfirmationFragment }
        }
        fragment<OrderConfirmationFragment>(R.id.orderConfirmationFragment)
    }

    private fun type(label: String, text: String) {
        // performTextInput adds to the field's current text. aPostcodeThatIsNoZipCode relies on
        // this when it extends a ZIP code.
        compose.onNode(hasContentDescription(label, substring = true) and hasSetTextAction()).performScrollTo().performTextInput(text)
    }

    /** Picks [option] from the drop-down field [label]. */
    private fun pick(label: String, option: String) {
        // onFirst takes the first node carrying the label as the drop-down to open.
        compose.onAllNodes(hasText(label)).onFirst().performScrollTo().performClick()
        compose.onNodeWithText(option).performScrollTo().performClick()
    }

    private fun waitFor(done: () -> Boolean) {
        // Idles the main looper on each poll so posted work runs. Gives up after 10 s.
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            done()
        }
    }

    private fun showing(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun saveContact(host: NavHostFragment) {
        type("First name", "Grace")
        type("Last name", "Hopper")
        type("Email", "grace@example.com")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Waits for both the destination and the address field, because navigating and composing
        // can finish at different moments.
        waitFor { host.navController.currentDestination?.id == R.id.shippingInfoFragment && showing("Street address") }
    }

    /**
     * Review shows "Continue" for an order that needs a card. A chips-only order shows "Place
     * order" instead, so those tests pass that label.
     */
    private fun goToReview(host: NavHostFragment, button: String = "Continue") {
        saveContact(host)
        type("Street address", "1 Navy Way")
        type("City", "Arlington")
        pick("State", "VA")
        type("ZIP code", "22202")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor { host.navController.currentDestination?.id == R.id.reviewOrderFragment && showing(button) }
    }

    /** From the review of a card order on to billing and payment. */
    private fun goToPayment(host: NavHostFragment) {
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        waitFor { host.navController.currentDestination?.id == R.id.billingAndPaymentFragment && showing("Pay with card") }
    }

    @Test
    fun aPostcodeThatIsNoZipCodeShowsTheFieldsErrorAndAValidOneMovesOn() {
        val host = showSteps()
        saveContact(host)
        type("Street address", "1 Navy Way")
        type("City", "Arlington")
        pick("State", "VA")
        // Four digits, which is too short for a ZIP code.
        type("ZIP code", "2220")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor { showing("Enter a valid ZIP code.") }
        assertEquals(R.id.shippingInfoFragment, host.navController.currentDestination?.id)

        // Typing "2" after "2220" gives "22202", because the input is added to the existing text.
        type("ZIP code", "2")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // With a valid code, saving leaves shipping and opens the review.
        waitFor { host.navController.currentDestination?.id == R.id.reviewOrderFragment }
    }

    @Test
    fun aColourChipsOrderTheServerDoesNotTakeShowsTheErrorAndTryingAgainGoesBack() {
        // The peel-and-stick samples taken out: colour chips alone need no payment.
        runBlocking {
            getKoin().get<ReportRepository>().saveSamples(listOf(CartItem("SW6602", "Chalk Cloud", listOf(ColorFilter.CC, ColorFilter.PS), 2, 0)))
        }
        val host = showSteps()
        goToReview(host, "Place order")

        // Stopping the server makes the place-order request fail, which brings up the error.
        BackendServer.stop()
        compose.onNodeWithText("Place order").performScrollTo().performClick()
        waitFor { showing("Something is not working") }
        assertEquals(R.id.reviewOrderFragment, host.navController.currentDestination?.id)

        compose.onNodeWithText("Try again").performClick()
        // "Try again" takes the shopper back to shipping, not just to a retry on the review.
        waitFor { host.navController.currentDestination?.id == R.id.shippingInfoFragment }
    }

    @Test
    fun theReviewShowsTheDisclaimersAndItsTermsCardOpensTheTermsOfSale() {
        val host = showSteps()
        goToReview(host)
        assertTrue(showing("Samples ship in 3 to 5 business days.") && showing("Colors on screen may differ from the paint."))

        compose.onNodeWithText("Terms and conditions of sale").performScrollTo().performClick()
        // The terms card starts an ACTION_VIEW activity instead of navigating in the graph, so the
        // shadow application records it. If nothing was started, opened is null and the lines
        // below throw.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/pages/terms-conditions-of-sale"))
    }

    /** The review's sample sections start collapsed: their toggle says it shows the details, and once open, that it hides them. */
    @Test
    fun theReviewsSectionToggleSaysWhatATapDoes() {
        val host = showSteps()
        goToReview(host)
        // onFirst is used because each sample section has its own toggle.
        compose.onAllNodesWithContentDescription("Show details").onFirst().performScrollTo().performClick()
        compose.onNodeWithContentDescription("Hide details").assertExists()
    }

    @Test
    fun anAuthorisedPaymentPlacesTheOrder() {
        // Set before the screens are shown so that the payment step authorises the card.
        CardComponent.resultCode = "Authorised"
        val host = showSteps()
        goToReview(host)
        goToPayment(host)

        compose.onNodeWithText("Pay with card").performScrollTo().performClick()
        waitFor { host.navController.currentDestination?.id == R.id.orderConfirmationFragment && showing("Order complete") }
        compose.onNodeWithText("Order number: ${getKoin().get<Crypto>().detailsFlow.value.id}", ignoreCase = true).assertExists()

        // A guest is offered Paint Perks: Done until the offer's box is ticked, then Join.
        assertTrue(showing("JOIN PAINT PERKS FOR FREE") && showing("Done"))
        // Expects exactly one toggleable node on the confirmation screen: the offer's box.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        waitFor { !showing("Done") }
        // Once the box is ticked, two nodes carry the join text.
        assertEquals(2, compose.onAllNodes(hasText("Join Paint Perks")).fetchSemanticsNodes().size)
    }

    @Test
    fun aSubmitCancelledWhileItsRequestRunsLeavesTheOrderToBePlaced() {
        CardComponent.resultCode = "Authorised"
        val host = showSteps()
        goToReview(host)
        // The shopper leaves while a submit is under way: its coroutine is cancelled mid-request.
        val submit = getKoin().get<SubmitService>() as SubmitOrderUseCase
        // MainScope runs on the main dispatcher, so the coroutine only progresses while waitFor
        // idles the looper.
        val left = MainScope().launch { submit.submitOrder() }
        waitFor { submit.isSubmitting.value }
        // Cancelled while isSubmitting is true, so the request is still running when it is
        // cancelled.
        left.cancel()
        goToPayment(host)

        compose.onNodeWithText("Pay with card").performScrollTo().performClick()
        // Paying afterwards must still place the order and reach confirmation.
        waitFor { host.navController.currentDestination?.id == R.id.orderConfirmationFragment && showing("Order complete") }
    }
}
