package samples

import android.os.Bundle
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.user.session.ReportRepository
import backend.BackendServer
import cart.CartItem
import cart.CartRepository
import cart.ColorFilter
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The samples cart screen, in a cart graph like the app's, on the cart's and checkout's Koin modules. */
@RunWith(RobolectricTestRunner::class)
class SamplesCartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendServer.start()
        loadCartModules()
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
        fragment<Fragment>(R.id.consolidatedCheckoutFragment)
    }

    private fun idle() {
        repeat(3) {
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
        }
    }

    /** Waits while the cart loads (Room answers on its own threads) until [text] shows. */
    private fun showing(text: String) {
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aSampleAddedShowsWithCountAndTotalAndCanBeRemoved() {
        runBlocking {
            getKoin().get<ReportRepository>().saveSamples(
                listOf(CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC, ColorFilter.PS), 1, 2))
            )
        }
        val host = showCart()
        idle()

        showing("Harbor Fog")
        compose.onNodeWithText("Harbor Fog").assertIsDisplayed()
        compose.onNodeWithText("3 SAMPLES").assertIsDisplayed()
        compose.onNodeWithText("$7.90").assertIsDisplayed()

        compose.onNodeWithContentDescription("Remove Harbor Fog from your cart").performClick()
        compose.onNodeWithText("Remove").performClick()
        showing("Your cart is empty")
        assertEquals(emptyList<CartItem>(), runBlocking { getKoin().get<CartRepository>().fetchItems() })
        assertEquals(R.id.consolidatedCartFragment, host.navController.currentDestination?.id)
    }
}
