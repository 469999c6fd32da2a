package com.evdarex.diy.feature.collections

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import app.colors2.ColorScreens
import app.colors2.ColorScreens.awaitText
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import com.evdarex.diy.feature.collections.presentation.screen.groups.colorfamily.ColorFamilyFragment
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun loadFeature() = ColorScreens.loadFeature(KoinModuleKt.getFeatureCollectionsModules())

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun colourFamilyShowsItsFeaturedColourItsColoursAndItsGroups() {
        ColorScreens.show(ColorFamilyFragment().apply { arguments = bundleOf("groupIdentifier" to "blues") })
        compose.awaitText("Living Room Colors")
        compose.onNodeWithText("Blues").assertExists()
        compose.onNodeWithText("Midnight Anchor  SW6002").assertExists()
    }

    @Test
    fun collectionGroupShowsItsColoursAsCards() {
        ColorScreens.show(CollectionGroupFragment().apply { arguments = bundleOf("groupIdentifier" to "exterior-house") })
        compose.awaitText("Greige Stone")
        listOf("Exterior House Colors", "Harbor Fog", "Brick Lantern", "Linen Drift").forEach {
            compose.onNodeWithText(it).assertExists()
        }
    }
}
