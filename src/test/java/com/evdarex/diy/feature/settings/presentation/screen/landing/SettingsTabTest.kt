/*
 * Hosts the settings landing fragment alone in a one-screen graph via showGraph, then checks the
 * version text, that no DEVELOPMENT row appears, and that tapping the privacy policy row starts a
 * view intent for the policy URL string.
 */
package com.evdarex.diy.feature.settings.presentation.screen.landing

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.fragment
import com.evdarex.diy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import samples.showGraph

/** The settings tab on the application's own Koin start (its list is in appModules). */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Koin is stopped after each test so the next test's application start can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun releaseBuildShowsVersionAndLegalLinksWithoutQaRows() {
        val host = showGraph(R.id.settingsFragment) {
            fragment<SettingsLandingViewFragment>(R.id.settingsFragment)
        }
        // substring = true lets the version match inside a longer row text.
        compose.onNodeWithText("Version 2.4.0 (6717)", substring = true).assertExists()
        compose.onNodeWithText("DEVELOPMENT").assertDoesNotExist()
        compose.onNodeWithText("Privacy policy").performClick()
        // Robolectric records started activities rather than launching them, so the tap's intent
        // is read back here.
        val opened = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Compared against the string resource, so the check follows the URL wherever it is
        // defined.
        assertEquals(host.getString(R.string.privacy_policy_url), opened.dataString)
    }
}
