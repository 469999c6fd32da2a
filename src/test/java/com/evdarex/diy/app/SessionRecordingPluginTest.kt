/*
 * Checks that the session-recording SDK's engine turns the app's Compose screens into nested maps
 * and flags text marked with asSensitive. The test starts BackendServer and takes the engine from
 * the single plug-in in Glassbox.settings. It launches MainActivity and waits for the sign-in copy
 * to be composed. It then flattens the fetched tree of every ComposeView under the decor view and
 * looks for that text. A second ComposeView holding sensitive text is added on top, and its node
 * must report isMasking as true. tearDown destroys the activity, stops the backend and stops Koin.
 */
package com.evdarex.diy.app

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.forms2.asSensitive
import com.evdarex.diy.R
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.external.plugins.engines.ExternalAndroidEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SessionRecordingPluginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stays null until the test builds the activity, so tearDown only winds down an activity that
     * exists.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Runs the lifecycle in its usual order (pause, stop, destroy). The safe call skips the
        // whole chain when no activity was built.
        controller?.pause()?.stop()?.destroy()
        backend.BackendServer.stop()
        stopKoin()
    }

    /**
     * The application starts Glassbox with the plug-in; the SDK asks its engine for the screen Compose
     * shows, which it walks node by node, flagging what the app marks sensitive.
     */
    @Test
    fun pluginWalksTheShownScreenAndFlagsSensitiveText() {
        backend.BackendServer.start()
        val app = ApplicationProvider.getApplicationContext<EvdarexApplication>()
        // The !! fails if Glassbox has no settings, and single() throws unless exactly one plug-in
        // is registered. So this line also checks how the application set up the SDK.
        val engine = Glassbox.settings!!.plugins.single().getExternalEngine() as ExternalAndroidEngine
        assertTrue(engine.isOperational)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        val title = app.getString(R.string.onboarding_sign_in_copy)
        // Waiting on the semantics tree means the first composition exists before any map tree is
        // fetched. The wait gives up after 5000 ms.
        compose.waitUntil(5000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // A screen can hold several ComposeViews, so all their trees are searched. Exactly one
        // node in total may carry the title, so the same text appearing in two trees would fail
        // the next assertion.
        val shown = composeViews(activity.window.decorView).flatMap { nodes(engine.fetchMapTree(it)) }.filter { it["text"] == title }
        assertEquals(1, shown.size)
        // The title node must have a positive "w" and no isMasking key at all. An unflagged node
        // leaves that key out rather than setting it to false.
        assertTrue((shown[0]["w"] as Float) > 0f && shown[0]["isMasking"] == null)

        // A separate ComposeView with a fixed 400 by 100 size, so the sensitive node is the only
        // text in the tree fetched below.
        val field = ComposeView(activity).apply { setContent { Text("Jane Doe", Modifier.asSensitive()) } }
        activity.addContentView(field, ViewGroup.LayoutParams(400, 100))
        // Lets the newly added view compose and lay out before its tree is read.
        compose.waitForIdle()
        val masked = nodes(engine.fetchMapTree(field)).single { it["text"] == "Jane Doe" }
        assertEquals(true, masked["isMasking"])
    }

    /**
     * Depth-first search over the view hierarchy. ComposeView is itself a ViewGroup, so it is
     * matched first: each one is returned once and its inner views are not searched.
     */
    private fun composeViews(view: View): List<View> = when {
        view is ComposeView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens a map tree in pre-order, each node before its children, which are read from key
     * "z". A node whose "z" is missing or is not a list contributes only itself.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(node: Map<String, Any?>): List<Map<String, Any?>> =
        listOf(node) + (node["z"] as? List<Map<String, Any?>>).orEmpty().flatMap { nodes(it) }
}
