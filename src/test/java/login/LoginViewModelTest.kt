package login

import android.content.SharedPreferences
import app.featureflags.FeatureFlags
import app.featureflags.VisualizerCallbacks
import com.evdarex.diy.service.authentication.domain.UnknownState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The sign-in entry's view model, with the feature flags of the application's own start. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun socialSignInOptionsFollowTheirFeatureFlags() {
        val flags = GlobalContext.get().get<VisualizerCallbacks>()
        val prefs: SharedPreferences = (flags as FeatureFlags).prefs
        // Google on, Apple off, Facebook never set.
        prefs.edit().putBoolean("feature_google_login", true).putBoolean("feature_apple_login", false).commit()

        // Only the flags take part in what the entry screen starts with.
        val viewModel = LoginViewModel(null, flags, null, null, null, null)

        val social = viewModel.formState.value as SocialLoginState
        assertEquals(SocialLoginState(true, false, false, ""), social)
        assertTrue("the divider above the social buttons shows", social.isAnyEnabled)
        assertEquals(UnknownState.UNKNOWN, viewModel.loginStatus.value)
        assertEquals(null, viewModel.errorState.value)
    }
}
