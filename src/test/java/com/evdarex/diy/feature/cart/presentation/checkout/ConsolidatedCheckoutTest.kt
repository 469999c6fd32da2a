package com.evdarex.diy.feature.cart.presentation.checkout

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.order.Crypto
import app.user.session.ReportRepository
import backend.BackendServer
import cart.CartItem
import cart.ColorFilter
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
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
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import samples.loadCartModules
import samples.online
import samples.showGraph

/** From the cart to the consolidated checkout screen and on to the placed order, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConsolidatedCheckoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // The store ships to the US and Canada; the app reads the country from the device's locale.
        Locale.setDefault(Locale.US)
        BackendServer.start()
        loadCartModules()
        online()
    }

    @After
    fun tearDown() {
        getKoin().get<CartDatabase>().close()
        stopKoin()
        BackendServer.stop()
    }

    private fun showCart(): NavHostFragment = showGraph(R.id.consolidatedCartFragment) {
        fragment<SamplesCartFragment>(R.id.consolidatedCartFragment) {
            action(R.id.toConsolidatedCheckout) { destinationId = R.id.consolidatedCheckoutFragment }
        }
        fragment<ConsolidatedCheckoutFragment>(R.id.consolidatedCheckoutFragment) {
            action(R.id.toBillingAndPayment) { destinationId = R.id.billingAndPaymentFragment }
            action(R.id.toOrderConfirmation) { destinationId = R.id.orderConfirmationFragment }
        }
        fragment<Fragment>(R.id.billingAndPaymentFragment)
        fragment<Fragment>(R.id.orderConfirmationFragment)
    }

    private fun type(label: String, text: String) {
        compose.onNode(hasContentDescription(label, substring = true) and hasSetTextAction()).performTextInput(text)
    }

    /** Picks [option] from the drop-down field [label]. */
    private fun pick(label: String, option: String) {
        compose.onAllNodes(hasText(label)).onFirst().performScrollTo().performClick()
        compose.onNodeWithText(option).performScrollTo().performClick()
    }

    private fun waitFor(done: () -> Boolean) {
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            done()
        }
    }

    private fun showing(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** From a cart of two colour chips to the checkout, with the contact saved: the shipping form shows. */
    private fun checkoutWithContact(): NavHostFragment {
        runBlocking {
            getKoin().get<ReportRepository>().saveSamples(listOf(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 2, 0)))
        }
        val host = showCart()
        // Colour chips are free: the cart's button orders them.
        waitFor { showing("Order now") }
        compose.onNodeWithText("Order now").performClick()
        waitFor { host.navController.currentDestination?.id == R.id.consolidatedCheckoutFragment && showing("First name") }

        type("First name", "Ada")
        type("Last name", "Lovelace")
        type("Email", "ada@example.com")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor { showing("Street address") }
        return host
    }

    @Test
    fun aSavedContactOpensAgainForEditing() {
        checkoutWithContact()
        assertTrue("the saved contact is shown", showing("Ada Lovelace"))
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        waitFor { showing("First name") }
    }

    @Test
    fun fromTheCartContactThenShippingThenAnOrderOfColourChipsIsPlaced() {
        val host = checkoutWithContact()

        type("Street address", "12 Main St")
        type("City", "Columbus")
        pick("State", "OH")
        type("ZIP code", "43004")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor { showing("Place order") }

        val order = getKoin().get<Crypto>().detailsFlow.value
        assertTrue("the order was created", order.id.isNotEmpty())
        assertEquals(2, order.lineItems.single().quantity)

        compose.onNodeWithText("Place order").performScrollTo().performClick()
        waitFor { host.navController.currentDestination?.id == R.id.orderConfirmationFragment }
    }
}
