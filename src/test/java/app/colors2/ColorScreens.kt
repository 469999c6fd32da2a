package app.colors2

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric

/** The colour screens on the application's own Koin start, with a feature's modules loaded on top. */
object ColorScreens {
    fun loadFeature(feature: List<Module>) {
        // What every screen's base (app.state.BaseFragment) asks for, until the app's module binds it.
        val screenBase = module {
            single { ApiEnvironment.instance }
            single { FragmentVisibilityTracker() }
        }
        loadKoinModules(feature + screenBase)
    }

    fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** Waits (the colour tables are read off the main thread) until a node shows [text]. */
    fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) {
        waitUntil(5000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }
}
