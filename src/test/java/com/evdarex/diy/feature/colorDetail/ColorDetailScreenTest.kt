/*
 * Hosts ColorDetailFragment by itself through ColorScreens, loading only the colour detail
 * feature's Koin modules, and checks the page against its view model's state rather than through
 * MainActivity. Each test passes the colour as an identifier and hex fragment argument. One known
 * colour shows its details, strip and painted interior scene; one the colour tables do not know
 * ends loading with the error dialog; and the light reflectance icon opens its sheet. Koin is
 * stopped after each test, clearing the modules loadFeature registered.
 */
package com.evdarex.diy.feature.colorDetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.colordetail.ListStyle
import app.colors.toDomainColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowLooper
import androidx.core.os.bundleOf
import app.colors2.ColorScreens
import app.colors2.ColorScreens.awaitText
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorDetailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun loadFeature() = ColorScreens.loadFeature(KoinModuleKt.getFeatureColorDetailModules())

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun colourDetailShowsTheColourAndOpensAColourOfItsStrip() {
        // The identifier selects the colour, and the hex supplies the colour value for the page.
        val fragment = ColorDetailFragment().apply { arguments = bundleOf("identifier" to "SW6001", "color" to "#8FA3AD") }
        ColorScreens.show(fragment)
        compose.awaitText("Coordinating colors")
        compose.onNodeWithText("SW 6001").assertExists()
        // The page's start (BranchedLambda 1) gave it its interior scene, which the load painted.
        val state = fragment.viewModel.uiState.value
        assertEquals(state.detailsInfo.toDomainColor(), state.stockInteriorScenes.single().color)
        compose.onNodeWithText("Similar colors").assertExists()
        compose.onNodeWithText("36").assertExists()

        // A strip swatch is found by its content description; once opened, the page shows that
        // colour's spaced number.
        compose.onNodeWithContentDescription("Midnight Anchor").performClick()
        compose.awaitText("SW 6002")
    }

    @Test
    fun aColourNoTableKnowsEndsLoadingWithTheErrorDialogAndNoSampleButtonAndTheDialogCloses() {
        val fragment = ColorDetailFragment().apply { arguments = bundleOf("identifier" to "SW0000", "color" to "#000000") }
        ColorScreens.show(fragment)
        // Idles the main looper on each poll so that posted work can run; the wait ends when the
        // view model's error state reports loaded, not when any text appears.
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            fragment.viewModel.errorState.value.loaded
        }
        assertNotNull(fragment.viewModel.uiState.value.dialogData)
        // An unknown colour gets no sample button.
        compose.onNodeWithText("ORDER SAMPLE").assertDoesNotExist()
        compose.awaitText("Something is not working")
        compose.onNodeWithText("Cancel").performClick()
        // Cancel clears the dialog data in the view model's state; waiting on that checks the
        // dialog is really dismissed.
        compose.waitUntil { fragment.viewModel.uiState.value.dialogData == null }
    }

    @Test
    fun theLrvIconOpensTheLrvSheet() {
        val fragment = ColorDetailFragment().apply { arguments = bundleOf("identifier" to "SW6001", "color" to "#8FA3AD") }
        ColorScreens.show(fragment)
        compose.awaitText("Coordinating colors")
        // Scrolled into view first, because the icon can lie below the visible part of the page.
        compose.onNodeWithContentDescription("About light reflectance value").performScrollTo().performClick()
        compose.awaitText("Light reflectance value")
        // The sheet type in the state confirms which sheet opened, not only its title text.
        assertEquals(ListStyle.LRV, fragment.viewModel.uiState.value.bottomSheetType)
    }
}
