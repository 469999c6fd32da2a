package com.evdarex.diy.feature.recommendations.presentation.recommendations.photo

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.experience.UnknownExperience
import app.imageloading.BitmapLoader2
import app.nav.deeplink.DeepLinkNavigator
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import com.evdarex.diy.R
import com.evdarex.diy.feature.FragmentHost
import com.evdarex.diy.feature.recommendations.ColorToolsTestKoin
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.CameraFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class PhotoConfirmFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var context: Context
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        ColorToolsTestKoin()
        // The user's photo, as the landing screen or the camera stored it.
        runBlocking { getKoin().get<BitmapLoader2>().loadBitmap(ColorToolsTestKoin.photo(ColorToolsTestKoin.NAVY, ColorToolsTestKoin.FOG), null, UnknownExperience) }
        host = FragmentHost(PHOTO) {
            fragment<PhotoConfirmFragment>(PHOTO) {
                action(R.id.photoConfirmToCustomRecommendations) { destinationId = RECOMMENDATIONS }
                action(R.id.toCamera) { destinationId = CAMERA }
            }
            fragment<CustomRecommendationsViewFragment>(RECOMMENDATIONS)
            fragment<CameraFragment>(CAMERA) { argument("flowOrigination") { type = NavType.StringType; nullable = true } }
        }
        getKoin().get<DeepLinkNavigator>().run { this.host = this@PhotoConfirmFragmentTest.host.navController; navigationCallback = { this@PhotoConfirmFragmentTest.host.navController.navigate(it) } }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun usingThePhotoOpensItsRecommendations() {
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).performClick()
        host.idle()
        assertEquals(RECOMMENDATIONS, host.navController.currentDestination?.id)
    }

    @Test
    fun changingThePhotoForgetsItAndOpensTheCamera() {
        compose.onNodeWithText(context.getString(R.string.btn_photo_change)).performClick()
        compose.onNodeWithText(context.getString(R.string.sheet_take_a_photo)).performClick()
        // The sheet closes (an animation on Compose's clock) before the camera opens.
        compose.waitUntil(10_000) { host.navController.currentDestination?.id == CAMERA }
        host.waitUntil { (getKoin().get<UserImageSource>() as UserImageRepository).imagePathFlow.value == null }
        assertNull((getKoin().get<UserImageSource>() as UserImageRepository).imagePathFlow.value)
    }

    private companion object {
        const val PHOTO = 1
        const val RECOMMENDATIONS = 2
        const val CAMERA = 3
    }
}
