package com.evdarex.diy.feature.recommendations.presentation.recommendations.camera

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.nav.deeplink.DeepLinkNavigator
import app.userimage.UserImageRepository
import app.userimage.UserImageSource
import photos.processAndConfirm
import camera.stateFlow
import com.evdarex.diy.R
import com.evdarex.diy.feature.FragmentHost
import com.evdarex.diy.feature.recommendations.ColorToolsTestKoin
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
class CameraFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var context: Context
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        ColorToolsTestKoin()
        host = FragmentHost(START) {
            fragment<androidx.fragment.app.Fragment>(START) { action(R.id.toCamera) { destinationId = CAMERA } }
            fragment<CameraFragment>(CAMERA) {
                argument("flowOrigination") { type = NavType.StringType; nullable = true }
                action(R.id.toPhotoConfirm) { destinationId = PHOTO }
            }
            fragment<PhotoConfirmFragment>(PHOTO)
        }
        getKoin().get<DeepLinkNavigator>().host = host.navController
        host.navController.navigate(R.id.toCamera, bundleOf("flowOrigination" to "ColorRecommendationTips"))
        host.idle()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun withoutACameraDeviceTheScreenShowsItsErrorDialog() {
        val camera = host.current as CameraFragment
        assertEquals("ColorRecommendationTips", camera.viewModel.stateFlow.value.flowOrigination)
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.not_working)).assertExists()
        compose.onNodeWithText(context.getString(R.string.error_body)).assertExists()
    }

    @Test
    fun aPhotoTheCameraSavedBecomesTheUsersPhotoAndIsShownForConfirmation() {
        val camera = host.current as CameraFragment
        // The camera (a device the tests do not have) saved its photo to this file.
        val file = ColorToolsTestKoin.photoFile(context, ColorToolsTestKoin.photo(ColorToolsTestKoin.FOG, ColorToolsTestKoin.NAVY))
        camera.viewModel.processAndConfirm(file)

        host.waitUntil { host.navController.currentDestination?.id == PHOTO }
        val stored = (getKoin().get<UserImageSource>() as UserImageRepository).imagePathFlow.value!!
        assertEquals(ColorToolsTestKoin.FOG, stored.image.getPixel(10, 10))
        compose.onNodeWithText(context.getString(R.string.btn_photo_use)).assertExists()
    }

    private companion object {
        const val START = 1
        const val CAMERA = 2
        const val PHOTO = 3
    }
}
