package samples

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.analytics.ScreenViewParams
import app.build.NetworkAvailability
import app.nav.deeplink.DeepLinkNavigator
import app.startup.TextState
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import com.evdarex.diy.feature.cart.KoinModuleKt.getFeatureCartModules
import com.evdarex.diy.service.order.KoinModuleKt.getServiceOrderModules
import com.evdarex.diy.service.palette.KoinModuleKt.getServicePaletteModules
import com.evdarex.diy.service.payment.KoinModuleKt.getServicePaymentModules
import com.evdarex.diy.service.samples.KoinModuleKt.getServiceSamplesModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import reporting.ErrorReporter
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import reporting.LogErrorReporter
import resources.ResourceProvider
import state.ThemeStore

/**
 * The app-level definitions the cart and checkout modules ask for, which the app module
 * (app.build.ColorConfigHolder, not in the build yet) registers: the app-wide progress, error and
 * navigation state, the data store factory and the fragment bases' services.
 */
val appLevel: Module = module {
    single { ApiEnvironment.instance }
    single { ThemeStore() }
    single { TextState() }
    single { FragmentVisibilityTracker() }
    single { NetworkAvailability(androidContext()) }
    single { DeepLinkNavigator(get<SharedPreferences>(), get()) }
    single<ErrorReporter> { LogErrorReporter() }
    single<ResourceProvider> { object : ResourceProvider { override fun track(params: ScreenViewParams) {} } }
    factory<DataStore<Preferences>>(named("dataStoreFactory")) { (name: String) ->
        PreferenceDataStoreFactory.create { get<Context>().preferencesDataStoreFile(name) }
    }
}

/** Loads the cart's and checkout's modules into the application's Koin, with [appLevel]. */
fun loadCartModules() {
    loadKoinModules(
        getFeatureCartModules() + getServicePaletteModules() + getServiceSamplesModules() +
            getServiceOrderModules() + getServicePaymentModules() + appLevel
    )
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
    getKoin().get<DeepLinkNavigator>().navigationCallback = { host.navController.navigate(it) }
    ShadowLooper.idleMainLooper()
    return host
}
