package com.evdarex.diy.feature.recommendations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.test.core.app.ApplicationProvider
import app.nav.deeplink.DeepLinkNavigator
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import backend.BackendServer
import cart.CartRepository
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.app.ScreenViewAnalyticsTest.RecordedAnalytics
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsLandingFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.CameraFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import photos.processAndConfirm
import vouchers.VoucherRepository
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The colour recommendations from the application's own start: a returning user's home, then the
 * colour-ideas landing as the find-a-colour banner opens it (through the app's navigator).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class ColorRecommendationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        BackendServer.start()
        RecordedAnalytics.events.clear()
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForIdle()
        GlobalContext.get().get<DeepLinkNavigator>().navigationCallback!!(ActionOnlyNavDirections(R.id.toCRTIntro))
        waitFor { showing(context.getString(R.string.color_ideas_popup_title)) }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun theLandingOffersAPhotoFromTheCamera() {
        compose.onNodeWithText(context.getString(R.string.sheet_upload_a_photo)).performClick()
        // The open sheet keeps the landing's frames going: the clock is run by hand from here.
        compose.mainClock.autoAdvance = false
        advance()
        // The camera permission is held, so the sheet's camera row opens the camera at once.
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA)
        compose.onNodeWithText(context.getString(R.string.take_photo)).performClick()
        advance()

        assertEquals(R.id.cameraFragment, destination())
        assertEquals("ColorRecommendationTips", activity.navController.currentBackStackEntry?.arguments?.getString("flowOrigination"))
        // Where the photo comes from went to Firebase Analytics.
        val upload = RecordedAnalytics.events.single { it.first == "upload_photo" }.second!!
        assertEquals("camera_upload", upload.getString("tool_type"))
    }

    @Test
    fun aPickedPhotoIsConfirmedAndTheColoursNearestToItsOwnAreRecommended() {
        // A room photo, three quarters navy and a quarter blue-grey, as the photo picker hands it over.
        (screen() as CustomRecommendationsLandingFragment).onMediaPicked(Uri.fromFile(photoFile(NAVY, FOG, 0.75f)))
        waitFor { destination() == R.id.photoConfirmFragment && showing(context.getString(R.string.btn_photo_use)) }

        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).performClick()
        waitFor { showing("Harbor Fog") }

        // The catalogue's paints nearest to the photo's colours, Midnight Anchor (#1F2A44) and Harbor
        // Fog (#8FA3AD), with their details, the lighter (higher LRV) first.
        val recommended = (screen() as CustomRecommendationsViewFragment).viewModel.coroutineScope.value.recommendedColors
        assertEquals(listOf("Harbor Fog", "Midnight Anchor"), recommended.map { it.colorDetail.name })
        compose.onNodeWithText("SW 6001").assertExists()
        compose.onNodeWithText("Blues").assertExists()
        // The photo's analysis and then its results were reported as viewed.
        val views = RecordedAnalytics.screenViews().map { it[com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME] }
        assertTrue(views.toString(), views.containsAll(listOf("Instant Color Recommendations - Analysis", "Instant Color Recommendations - Results")))
    }

    @Test
    fun aRecommendedColoursSampleGoesInTheCart() {
        (screen() as CustomRecommendationsLandingFragment).onMediaPicked(Uri.fromFile(photoFile(NAVY, FOG, 0.25f)))
        waitFor { showing(context.getString(R.string.btn_photo_use)) }
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).performClick()
        waitFor { showing("Harbor Fog") }

        // The first colour's sample button opens the sample choice for it; the sample picked goes in the cart.
        compose.onNodeWithText(context.getString(R.string.choose_a_sample)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { compose.onAllNodes(hasText("Peel and stick") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Peel and stick").performScrollTo().performClick()
        compose.onNodeWithText("Add to cart").performClick()
        val cart = GlobalContext.get().get<CartRepository>()
        waitFor { runBlocking { cart.fetchItems() }.isNotEmpty() }
        assertEquals(listOf("Harbor Fog" to 1), runBlocking { cart.fetchItems() }.map { it.name to it.peelStickQuantity })
    }

    @Test
    fun startingOverAsksFirst() {
        (screen() as CustomRecommendationsLandingFragment).onMediaPicked(Uri.fromFile(photoFile(FOG, NAVY, 0.5f)))
        waitFor { showing(context.getString(R.string.btn_photo_use)) }
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).performClick()
        waitFor { showing("Harbor Fog") }

        compose.onNodeWithContentDescription(context.getString(R.string.cd_navigate_close)).performClick()
        compose.onNodeWithText(context.getString(R.string.crt_discard_results_dialog_neg_button)).performClick()
        compose.waitForIdle()
        assertEquals(R.id.customRecommendationsViewFragment, destination())

        compose.onNodeWithContentDescription(context.getString(R.string.cd_navigate_close)).performClick()
        compose.onNodeWithText(context.getString(R.string.crt_discard_results_dialog_pos_button)).performClick()
        waitFor { destination() == R.id.customRecommendationsLandingFragment }
        assertNull(userImage())
    }

    @Test
    fun theSwipeTipOnceReadIsNotShownAgain() {
        val tip = context.getString(R.string.user_tip_crt_carousel)
        (screen() as CustomRecommendationsLandingFragment).onMediaPicked(Uri.fromFile(photoFile(FOG, NAVY, 0.5f)))
        waitFor { showing(context.getString(R.string.btn_photo_use)) }
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).performClick()
        waitFor { showing(tip) }
        compose.onNodeWithText(tip).performClick()

        // Started over, the next photo's recommendations come without the tip.
        compose.onNodeWithContentDescription(context.getString(R.string.cd_navigate_close)).performClick()
        compose.onNodeWithText(context.getString(R.string.crt_discard_results_dialog_pos_button)).performClick()
        waitFor { destination() == R.id.customRecommendationsLandingFragment }
        (screen() as CustomRecommendationsLandingFragment).onMediaPicked(Uri.fromFile(photoFile(NAVY, FOG, 0.5f)))
        waitFor { showing(context.getString(R.string.btn_photo_use)) }
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).performClick()
        waitFor { showing("Harbor Fog") }
        assertEquals(false, showing(tip))
    }

    @Test
    fun aPhotoTheCameraTookIsShownForConfirmation() {
        GlobalContext.get().get<DeepLinkNavigator>().navigationCallback!!(ActionOnlyNavDirections(R.id.toCamera))
        waitFor { screen() is CameraFragment }

        // The camera (a device the tests do not have) saved its photo to this file.
        (screen() as CameraFragment).viewModel.processAndConfirm(photoFile(FOG, NAVY, 0.5f))
        waitFor { destination() == R.id.photoConfirmFragment && showing(context.getString(R.string.btn_photo_use)) }
        assertEquals(FOG, userImage()!!.image.getPixel(10, 10))
    }

    @Test
    fun withNoCameraTheShutterShowsTheErrorDialog() {
        GlobalContext.get().get<DeepLinkNavigator>().navigationCallback!!(ActionOnlyNavDirections(R.id.toCamera))
        waitFor { screen() is CameraFragment }
        // CameraX starts (camera2 on Robolectric's camera service, which has no camera); the
        // screen's binding then builds the shutter's capture step and fails to find a back camera.
        waitFor { ProcessCameraProvider.getInstance(context).isDone }
        ShadowLooper.idleMainLooper()
        assertEquals(false, showing(context.getString(R.string.not_working)))

        // The shutter's tap as accessibility gives it: the button lies below the small test screen.
        compose.onNodeWithContentDescription(context.getString(R.string.take_photo)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { showing(context.getString(R.string.not_working)) }
    }

    private fun destination() = activity.navController.currentDestination?.id

    private fun screen(): Fragment = activity.navHostFragment.childFragmentManager.primaryNavigationFragment!!

    private fun userImage() = (GlobalContext.get().get<UserImageSource>() as UserImageRepository).imagePathFlow.value

    private fun showing(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun advance() = repeat(30) { compose.mainClock.advanceTimeBy(100); ShadowLooper.idleMainLooper() }

    /** Runs the main thread until [done] holds (the photo work runs on other threads), at most 10 s. */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        done()
    }

    /** A 200 x 150 photo file whose left part ([leftShare] of its width) is [left] and the rest [right]. */
    private fun photoFile(left: Int, right: Int, leftShare: Float): File {
        val bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(right)
            drawRect(0f, 0f, 200 * leftShare, 150f, Paint().apply { color = left })
        }
        return File(context.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private companion object {
        val NAVY = Color.parseColor("#1F2A44")
        val FOG = Color.parseColor("#8FA3AD")
    }
}
