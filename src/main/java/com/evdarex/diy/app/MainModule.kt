package com.evdarex.diy.app

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsLogger
import app.analytics.ScreenViewReporter
import app.build.AppUpdateFlow
import app.featureflags.AppStateStore
import app.featureflags.FeatureFlags
import app.featureflags.UrlResolver
import app.featureflags.VisualizerStateHolder
import app.nav.deeplink.DeepLinkNavigator
import app.navigation.OnboardingViewModel
import app.startup.TextState
import app.state.StateHolder
import app.ui.util3.ApiEnvironment
import app.ui3.FragmentVisibilityTracker
import com.evdarex.diy.feature.cart.localeUpdates.LocaleBroadcastReceiver
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import featureflags.FlagProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import share.ShareHandler
import vouchers.VoucherRepository

/**
 * What the host screen and onboarding ask the object graph for, registered as the first commit
 * registers it in modules that are not loaded yet: the app-level module (app.build.AppModuleFunction:
 * activity-result state, progress state, deep-link navigator, update manager and flow, the
 * visualizer readiness, the flags under their roles), app/inapp/ModelMapper case 16 (onboarding
 * state, bottom-bar tracker, onboarding's view model), feature/cart/domain (locale receiver, local
 * broadcasts and the bus on them) and analytics/domain (screen-name state and screen-view reporting).
 */
val mainModule = module {
    factory<FlagProvider> { get<UrlResolver>() as FeatureFlags }
    factory { FragmentVisibilityTracker() }
    viewModel { OnboardingViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { TextState() }
}
