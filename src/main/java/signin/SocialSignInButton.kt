package signin

import com.evdarex.diy.feature.settings.presentation.screen.landing.SettingsLandingViewFragment

/**
 * An action of a screen's fragment that adapters/ComposeLambdaDispatcher.kt remembers; kind picks it
 * (14: the settings tab, on each resume, reports that it shows).
 */
class SocialSignInButton(private val kind: Int, private val fragment: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> (fragment as SettingsLandingViewFragment).accountViewModelLazy.value.logScreenName("Settings")
            else -> throw IllegalStateException("no action of kind $kind")
        }
    }
}
