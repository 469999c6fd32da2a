package com.evdarex.diy.feature.recommendations.presentation.recommendations

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class CustomRecommendationsViewFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var context: Context
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        ColorToolsTestKoin()
        // A room photo: three quarters navy, a quarter blue-grey.
        val photo = ColorToolsTestKoin.photo(ColorToolsTestKoin.NAVY, ColorToolsTestKoin.FOG, leftShare = 0.75f)
        runBlocking { getKoin().get<BitmapLoader2>().loadBitmap(photo, null, UnknownExperience) }
        host = FragmentHost(RECOMMENDATIONS) {
            fragment<CustomRecommendationsViewFragment>(RECOMMENDATIONS) { action(R.id.toCRTIntro) { destinationId = LANDING } }
            fragment<CustomRecommendationsLandingFragment>(LANDING)
        }
        getKoin().get<DeepLinkNavigator>().host = host.navController
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePaintColoursNearestToThePhotosColoursAreRecommended() {
        // From the colour catalogue: Midnight Anchor (#1F2A44) and Harbor Fog (#8FA3AD).
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("Harbor Fog").assertExists() }.isSuccess }
        compose.onNodeWithText("Midnight Anchor").assertExists()
        compose.onNodeWithText("SW6002").assertExists()
    }

    @Test
    fun startingOverForgetsThePhotoAndGoesBackToTheLanding() {
        compose.onNodeWithContentDescription(context.getString(R.string.cd_start_over)).performClick()
        compose.onNodeWithText(context.getString(R.string.crt_discard_results_dialog_title)).assertExists()
        compose.onNodeWithText(context.getString(R.string.crt_discard_results_dialog_pos_button)).performClick()
        host.waitUntil { host.navController.currentDestination?.id == LANDING }
        assertNull((getKoin().get<UserImageSource>() as UserImageRepository).imagePathFlow.value)
    }

    private companion object {
        const val RECOMMENDATIONS = 1
        const val LANDING = 2
    }
}
