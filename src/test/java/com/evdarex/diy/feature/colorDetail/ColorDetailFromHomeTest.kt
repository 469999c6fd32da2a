package com.evdarex.diy.feature.colorDetail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import app.userimage.UserImageSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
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
        // The toolbar's Back goes back home.
        compose.onNodeWithText("Back").performClick()
        compose.waitForIdle()
        assertEquals(R.id.homeLandingFragment, activity.navController.currentDestination?.id)
        // The cart tab shows it.
        activity.bottomNavView.selectedItemId = R.id.cartNavGraph
        compose.waitForIdle()
        awaitText("1 SAMPLE")
    }

    @Test
    fun aPhotoPickedFromThePhotoMenuIsKeptAsTheUsersPhotoAndItsDeleteRemovesIt() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        awaitText("Midnight Anchor")
        activity.navController.navigate(R.id.colorDetailFragment, bundleOf("identifier" to "SW6001", "isUserImage" to true))
        awaitText("SW 6001")
        compose.onNodeWithText("Delete image").assertDoesNotExist()
        // The menu's entries read as words: their letters stand half a point apart, not half a letter.
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("Upload photo").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(0.5.sp, layouts.single().layoutInput.style.letterSpacing)

        // "Upload photo" opens the photo picker; the page pauses while it shows and the picked
        // photo comes back before it resumes.
        compose.onNodeWithText("Upload photo").performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://photos/room.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        controller.pause()
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        controller.resume()
        // It is kept as the user's photo, which the page shows (its menu offers to delete it).
        val photos = GlobalContext.get().get<UserImageSource>()
        awaitText("Delete image")
        assertNotNull(photos.getSelectedImage())

        compose.onNodeWithText("Delete image").performClick()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Delete image")).fetchSemanticsNodes().isEmpty() }
        assertNull(photos.getSelectedImage())
    }
}

