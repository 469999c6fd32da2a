package C0

import androidx.compose.runtime.Composer
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import landing.HomeLandingState

/**
 * Bridge for an obfuscated name: the restart block of a hand-expanded composable, which draws the
 * group again with the arguments it had (kind 4: HomeLandingFragment.HomeContent).
 */
class v_2(private val owner: Any, private val state: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            4 -> (owner as HomeLandingFragment).HomeContent(state as HomeLandingState, s_2(composer), changed)
            else -> throw IllegalStateException("no restart block of kind $kind")
        }
    }
}
