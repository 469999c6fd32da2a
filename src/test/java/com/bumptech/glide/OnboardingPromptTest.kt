/*
 * Checks an onboarding sign-in prompt composed inside a Robolectric FragmentActivity. f_2.d is
 * called with three recording callbacks, and the composer and a zero are passed by hand. The test
 * checks the prompt text is on screen and clicks "Sign in" then "Not now". It expects those two
 * clicks recorded in order, ignoring any "shown" entries.
 */
package com.bumptech.glide

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Onboarding's sign-in prompt (the first commit's hand-driven composables) shows its copy and calls back from its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingPromptTest {
    /**
     * An empty rule, since the content is set on an activity the test builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePromptShowsItsCopyAndItsButtonsCallBack() {
        val calls = mutableListOf<String>()
        // setup() brings the activity to resumed before content is set on it.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().setContent {
            f_2.d({ calls += "sign in" }, { calls += "dismiss" }, { calls += "shown" }, currentComposer, 0)
        }
        compose.onNodeWithText("Sign in to keep your saved colors and samples on every device.").assertExists()
        compose.onNodeWithText("Sign in").performClick()
        compose.onNodeWithText("Not now").performClick()
        // "shown" entries are filtered out because how often that callback fires is not asserted.
        assertEquals(listOf("sign in", "dismiss"), calls.filter { it != "shown" })
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
