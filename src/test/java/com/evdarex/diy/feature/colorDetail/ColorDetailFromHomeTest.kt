package com.evdarex.diy.feature.colorDetail

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.evdarex.diy.R
import app.ui.selection.BaseSnackbar
import app.ui.selection.MultiStateHolder
import cart.CartRepository
import colorsource.ColorSource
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
import vouchers.VoucherRepository

/** A colour's details, opened from home in the running program, the colour saved and the sample chosen for it put in the cart. */
@RunWith(RobolectricTestRunner::class)
class ColorDetailFromHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        backend.BackendServer.stop()
        stopKoin()
    }

    /** Waits while the screens load on other threads (the colour tables). */
    private fun awaitText(text: String) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aColourFromHomeShowsItsDetailsIsSavedAndTheSampleChosenGoesInTheCart() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        awaitText("Midnight Anchor")

        compose.onNodeWithText("Midnight Anchor").performClick()
        awaitText("SW 6002")
        assertEquals(R.id.colorDetailFragment, activity.navController.currentDestination?.id)
        awaitText("Midnight Anchor")

        // The footer's save CTA saves the colour to saved colours and then reads "Saved".
        compose.onNodeWithText("SAVE").performClick()
        awaitText("SAVED")
        assertEquals(listOf("SW6002"), runBlocking { GlobalContext.get().get<ColorSource>().getFavorites() }.map { it.identifier })

        // A saved colour's footer offers its sample: the sample choice shows the colour's chip and
        // peel-and-stick sample (the catalogue is fetched on resume on a first start), and the one
        // picked goes in the cart the cart tab reads.
        compose.onNodeWithText("ORDER SAMPLE").performClick()
        awaitText("Choose a sample")
        compose.onNodeWithText("Color chip").assertExists()
        // Each option can be picked once the colour's samples have loaded.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Peel and stick") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Peel and stick").performScrollTo().performClick()
        compose.onNodeWithText("Add to cart").performClick()
        val cart = GlobalContext.get().get<CartRepository>()
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            runBlocking { cart.fetchItems() }.isNotEmpty()
        }
        val item = runBlocking { cart.fetchItems() }.single()
        assertEquals("Midnight Anchor", item.name)
        assertEquals(0, item.colorChipQuantity)
        assertEquals(1, item.peelStickQuantity)
        // The sample view model tells it through the app's snack-bar holder.
        val snackbar = GlobalContext.get().get<MultiStateHolder>().state
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); snackbar.value != null }
        assertEquals(R.string.snackbar_message_color_added_to_cart, (snackbar.value as BaseSnackbar).messageRes)
        compose.onNodeWithContentDescription("Close").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Choose a sample").assertDoesNotExist()
        // The cart tab shows it.
        activity.bottomNavView.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()
        awaitText("1 SAMPLE")
    }
}
