/*
 * Checks HomeViewModel's sign-in prompt flags. A signed-out user with auth enabled sees the
 * prompt. After the home_tab_auth_prompt_is_active flag is set false and refresh runs, the prompt
 * counts as dismissed and is hidden.
 */
package colors.carousel

import android.os.Looper
import app.events.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home view model's sign-in prompt, on the view model the application's Koin start registers. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedOutUserSeesThePromptUntilItIsDismissed() {
        val home = GlobalContext.get().get<HomeViewModel>()
        // Lets the work queued on the main looper during construction run before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        var state = home.colors.value as TopColorsState
        assertEquals(true, state.isAuthEnabled)
        assertEquals(false, state.isLoggedIn)
        assertEquals(true, state.showAuthPrompt)

        // Edits the flag map of the Koin FeatureFlags in place, so refresh sees the new value.
        GlobalContext.get().get<FeatureFlags>().values["home_tab_auth_prompt_is_active"] = false
        home.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        state = home.colors.value as TopColorsState
        assertEquals(true, state.promptHasBeenDismissed)
        assertEquals(false, state.showAuthPrompt)
    }
}
