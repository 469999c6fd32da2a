package homescreen

import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment

/** The home screen's actions; kind 0 runs when it opens (load its colours), 1 reloads them. */
class HomeLandingAction(private val fragment: HomeLandingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.landingViewModel().load()
            else -> fragment.landingViewModel().refresh()
        }
    }
}
