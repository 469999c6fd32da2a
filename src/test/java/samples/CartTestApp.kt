package samples

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import app.nav.deeplink.DeepLinkNavigator
import app.ui3.FragmentVisibilityTracker
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The one definition the fragment bases ask for that the application's Koin (app.di.appModules)
 * does not hold yet: the shared-UI list (feature/sharedui) registers it and is not loaded.
 */
val appLevel: Module = module {
    factory { FragmentVisibilityTracker() }
}

/** Adds [appLevel] to the application's Koin, which holds the cart's and checkout's lists. */
fun loadCartModules() {
    loadKoinModules(appLevel)
}

/**
 * Shows a navigation graph like the app's cart tab in an activity, starting at [start]; the app's
 * navigator (DeepLinkNavigator) navigates it, as MainActivity has it do.
 */
fun showGraph(start: Int, build: NavGraphBuilder.() -> Unit): NavHostFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    host.navController.graph = host.navController.createGraph(startDestination = start, builder = build)
    getKoin().get<DeepLinkNavigator>().let { navigator ->
        navigator.host = host.navController
        navigator.navigationCallback = { host.navController.navigate(it) }
    }
    ShadowLooper.idleMainLooper()
    return host
}

/** The device's networks have internet access (or, with false, none has). */
fun online(internet: Boolean = true) {
    val connectivity = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSystemService(android.net.ConnectivityManager::class.java)!!
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    if (internet) org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    connectivity.allNetworks.forEach { org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(it, capabilities) }
}
