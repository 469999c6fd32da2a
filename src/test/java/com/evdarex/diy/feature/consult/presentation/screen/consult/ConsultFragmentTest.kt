/*
 * Hosts ConsultFragment alone in a FragmentHost with the consult feature's Koin modules and a
 * small module for what they need, then checks the booking button against Robolectric's network
 * state. Online, the button loads the consultation page URL into a WebView and two screen views
 * are logged; offline, a no-internet dialog goes into ThemeStore and no WebView appears. Screen
 * views are collected by a ResourceProvider whose track appends to the test's own list, so the
 * assertions compare the exact sequence. The backend starts and the modules load before any host
 * is created; afterwards Koin is stopped and then the backend.
 */
package com.evdarex.diy.feature.consult.presentation.screen.consult

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenViewParams
import app.build.NetworkAvailability
import app.startup.TextState
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import com.evdarex.diy.R
import com.evdarex.diy.feature.FragmentHost
import com.evdarex.diy.feature.consult.KoinModuleKt.getFeatureConsultModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import resources.ResourceProvider
import state.DataState
import state.ThemeStore
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ConsultFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Filled only by the ResourceProvider declared in setUp; JUnit makes a new instance for each
     * test, so every list starts empty.
     */
    private val tracked = mutableListOf<ScreenViewParams>()
    private lateinit var context: Context

    @Before
    fun setUp() {
        backend.BackendServer.start()
        context = ApplicationProvider.getApplicationContext()
        // The consult feature's modules, and what they need of the app-level module (not loaded
        // by the application yet): the dialog store, the network check and the screens' helpers.
        loadKoinModules(
            getFeatureConsultModules() + module {
                single { ThemeStore() }
                // androidContext() resolves the context the running Koin was started with.
                single { NetworkAvailability(androidContext()) }
                // Records every screen view instead of sending it, so the tests can check which
                // screens were reported and in what order.
                single<ResourceProvider> { object : ResourceProvider { override fun track(params: ScreenViewParams) { tracked += params } } }
                single { ApiEnvironment() }
                single { TextState() }
                single { FragmentVisibilityTracker() }
            }
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.BackendServer.stop()
    }

    /**
     * Gives every network the connectivity manager lists a fresh set of capabilities, with
     * internet only when asked; offline therefore means networks that lack internet, not no
     * networks at all.
     */
    private fun online(internet: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.allNetworks.forEach { shadowOf(connectivity).setNetworkCapabilities(it, capabilities) }
    }

    /**
     * Builds a one-destination graph whose start is CONSULT, so ConsultFragment is the first
     * screen the host shows.
     */
    private fun showConsult() = FragmentHost(CONSULT) { fragment<ConsultFragment>(CONSULT) }

    @Test
    fun bookingOnlineOpensTheConsultationSiteInTheWebView() {
        online(true)
        val host = showConsult()
        // Texts are read from the app's resources, so these checks follow the strings the app
        // itself uses.
        compose.onNodeWithText(context.getString(R.string.consult_app_bar)).assertExists()
        compose.onNodeWithText(context.getString(R.string.meet_with_expert)).assertExists()
        compose.onNodeWithText(context.getString(R.string.vcc_card_0_title)).assertExists()

        compose.onNodeWithText(context.getString(R.string.consult_cta)).performClick()
        // Lets the click and any resulting recomposition finish before the view tree is searched.
        compose.waitForIdle()

        // The assertion fails here if the click produced no WebView.
        val webView = findWebView(host.activity.window.decorView)!!
        // Robolectric's WebView records the last URL passed to it without fetching anything, so
        // the page is requested separately below.
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(context.getString(R.string.consult_page_url), url)
        // Exact list equality: the screen's own view first, then the booking view, and nothing
        // else.
        assertEquals(
            listOf(ScreenViewParams("Virtual Color Consultation"), ScreenViewParams("Virtual Color Consultation - Book Now")),
            tracked
        )
        // The backend stand-in serves the consultation page at that address.
        val connection = URL(url).openConnection() as HttpURLConnection
        // A real HTTP request, which succeeds only if the backend server answers at the
        // consultation address.
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.bufferedReader().readText().contains("Virtual color consultation"))
    }

    @Test
    fun bookingOfflineShowsTheNoInternetDialogInstead() {
        online(false)
        val host = showConsult()

        compose.onNodeWithText(context.getString(R.string.consult_cta)).performClick()
        compose.waitForIdle()

        // The cast fails if the store holds any state other than a DataState, such as no dialog at
        // all.
        val dialog = getKoin().get<ThemeStore>().state.value as DataState
        assertEquals(R.string.no_internet_vcc_body, dialog.data.title)
        // Offline, no WebView appears anywhere under the decor view.
        assertNull(findWebView(host.activity.window.decorView))
        // Only the screen's own view is logged; the booking view needs the page to open.
        assertEquals(listOf(ScreenViewParams("Virtual Color Consultation")), tracked)
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when none is
     * found.
     */
    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private companion object {
        /**
         * Used both as the destination id and as the graph's start destination.
         */
        const val CONSULT = 1
    }
}
