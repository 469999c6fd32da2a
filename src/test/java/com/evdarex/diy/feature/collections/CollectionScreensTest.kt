/*
 * Drives MainActivity under Robolectric from a deep link to the room collections and checks,
 * through the Compose semantics tree and the navigation controller, that a collection opens its
 * group, a colour family shows its icon, featured colour and group cards, and a group's tabs
 * switch the colours listed. Each test builds its own activity, hands it the link as a running
 * activity receives one, and destroys it at the end. The backend server runs around each test, and
 * Koin is stopped afterwards so the next test's application starts from an empty global context.
 */
package com.evdarex.diy.feature.collections

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.colorfamily.ToCollectionGroup
import app.colors2.ColorScreens.awaitText
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Browsing the catalogue's collections, from the application's own start. */
@RunWith(RobolectricTestRunner::class)
class CollectionScreensTest {
    /**
     * An empty rule launches nothing; it finds the Compose content of whatever activity the test
     * builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        // Started before any activity is built, so whatever the screens fetch while starting can
        // be answered.
        backend.BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        // Clears the global Koin context, so the next test's application does not find one already
        // running.
        stopKoin()
    }

    @Test
    fun collectionLinksOpenTheRoomsAGroupWithItsColoursAndAFamily() {
        // setup() takes the activity through create, start, resume and visible before the link
        // arrives.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Pausing first, then newIntent, then resuming delivers the link the way the system hands
        // it to an activity already on screen. The last path segment, ROOM, picks the room
        // collections.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("evdarex://diy/allCollections/ROOM"))).resume().postResume()

        // The rooms; a room opens its group with the group's colours.
        compose.awaitText("Living Room Colors")
        compose.onNodeWithText("Living Room Colors").performClick()
        compose.awaitText("Sage Whisper")
        // Checks the navigation destination as well as the text, so a matching label elsewhere
        // cannot pass the test.
        assertEquals(R.id.collectionGroupFragment, controller.get().navController.currentDestination?.id)
        listOf("Linen Drift", "Greige Stone", "Midnight Anchor").forEach { compose.onNodeWithText(it).assertExists() }

        // A colour family: its icon, its featured colour with its spaced number once, and its groups as cards
        // (its second group, all its colours, among them); the card opens that group.
        controller.get().navController.navigate(R.id.colorFamilyFragment, bundleOf("groupIdentifier" to "blues"))
        // The featured colour reads its name, two spaces, then its number with a space after the
        // letters.
        compose.awaitText("Harbor Fog  SW 6001")
        compose.onNodeWithContentDescription("Blues colors").assertExists()
        compose.onNodeWithText("Living Room Colors").assertExists()
        // The same colour line with the number written unspaced must not appear.
        compose.onNodeWithText("Midnight Anchor  SW6002").assertDoesNotExist()
        // Tapping a family card navigates; the check below reads the identifier passed as the back
        // stack entry's argument.
        compose.onNodeWithText("All Blues").performClick()
        compose.awaitText("Midnight Anchor")
        assertEquals("all-blues", controller.get().navController.currentBackStackEntry?.arguments?.getString("groupIdentifier"))
        // Torn down here because the controller is local to the test and tearDown cannot reach it.
        controller.pause().stop().destroy()
    }

    @Test
    fun aGroupsTabShowsThatTabsColours() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("evdarex://diy/allCollections/ROOM"))).resume().postResume()
        compose.awaitText("Living Room Colors")
        // A family's group (as its cards open groups): its tabs, the first one's colours.
        controller.get().navController.navigate(ToCollectionGroup("blues"))
        compose.awaitText("Harbor Fog")
        // Only the first tab's colours are shown, so a colour from another tab is absent.
        compose.onNodeWithText("Sage Whisper").assertDoesNotExist()

        // Tab labels are uppercase, so the tab is found by "LIVING ROOM COLORS" rather than the
        // collection's title.
        compose.onNodeWithText("LIVING ROOM COLORS").performClick()
        compose.awaitText("Sage Whisper")
        // Checks the selected semantics flag, so the tap moved the selection as well as the
        // content.
        compose.onNodeWithText("LIVING ROOM COLORS").assertIsSelected()
        compose.onNodeWithText("Harbor Fog").assertDoesNotExist()
        controller.pause().stop().destroy()
    }
}
