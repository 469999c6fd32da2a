package com.evdarex.diy.feature.recommendations.presentation.recommendations

import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenViewParams
import app.image.UserImage
import app.nav.deeplink.DeepLinkNavigator
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import com.evdarex.diy.R
import com.evdarex.diy.feature.FragmentHost
import com.evdarex.diy.feature.recommendations.ColorToolsTestKoin
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.CameraFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomRecommendationsLandingFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var koin: ColorToolsTestKoin
    private lateinit var context: Context
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        koin = ColorToolsTestKoin()
        host = FragmentHost(LANDING) {
            fragment<CustomRecommendationsLandingFragment>(LANDING) {
                action(R.id.toCamera) { destinationId = CAMERA }
                action(R.id.toPhotoConfirm) { destinationId = PHOTO }
            }
            fragment<CameraFragment>(CAMERA) { argument("flowOrigination") { type = NavType.StringType; nullable = true } }
            fragment<PhotoConfirmFragment>(PHOTO)
        }
        getKoin().get<DeepLinkNavigator>().run { this.host = this@CustomRecommendationsLandingFragmentTest.host.navController; navigationCallback = { this@CustomRecommendationsLandingFragmentTest.host.navController.navigate(it) } }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPickedPhotoBecomesTheUsersPhotoAndIsShownForConfirmation() {
        compose.onNodeWithText(context.getString(R.string.color_ideas_popup_title)).assertExists()
        assertEquals(listOf(ScreenViewParams("Instant Color Recommendations")), koin.tracked)

        // The photo picker hands the picked image's uri to the screen.
        val picked = ColorToolsTestKoin.photo(ColorToolsTestKoin.NAVY, ColorToolsTestKoin.FOG)
        (host.current as CustomRecommendationsLandingFragment).onMediaPicked(Uri.fromFile(ColorToolsTestKoin.photoFile(context, picked)))
        // Decoding and storing run off the main thread.
        host.waitUntil { host.navController.currentDestination?.id == PHOTO }
        val stored: UserImage = (getKoin().get<UserImageSource>() as UserImageRepository).imagePathFlow.value!!
        assertEquals(200, stored.image.width)
        assertEquals(ColorToolsTestKoin.NAVY, stored.image.getPixel(10, 10))
        assertTrue(java.io.File(stored.path).exists())
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).assertExists()
    }

    @Test
    fun takingAPhotoOpensTheCameraFromTheRecommendationTips() {
        compose.onNodeWithText(context.getString(R.string.sheet_upload_a_photo)).performClick()
        compose.onNodeWithText(context.getString(R.string.sheet_take_a_photo)).performClick()
        compose.waitForIdle()
        host.idle()

        assertEquals(CAMERA, host.navController.currentDestination?.id)
        assertEquals("ColorRecommendationTips", host.navController.currentBackStackEntry?.arguments?.getString("flowOrigination"))
    }

    private companion object {
        const val LANDING = 1
        const val CAMERA = 2
        const val PHOTO = 3
    }
}
