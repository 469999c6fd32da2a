package app.colors2

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.experience.AuthProvider
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import com.evdarex.diy.service.colors.data.dataModule
import com.evdarex.diy.service.colors.domain.domainModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.util.Locale

/** Test wiring of the colour screens: the colour service modules, a feature's, and what the app gives them. */
object ColorScreens {
    fun startKoinWith(feature: List<Module>) {
        val app = RuntimeEnvironment.getApplication()
        val outside = module {
            single<AuthProvider> { object : AuthProvider { override fun resolveLocale(): Locale = Locale.US } }
            single { Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build() }
            single { app.getSharedPreferences("colors-test", Context.MODE_PRIVATE) }
            // What every screen's base (app.state.BaseFragment) asks for.
            single { ApiEnvironment.instance }
            single { FragmentVisibilityTracker() }
        }
        startKoin { androidContext(app); modules(listOf(dataModule, domainModule, outside) + feature) }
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
