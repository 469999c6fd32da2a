/*
 * Registers, as a Koin module, the implementations behind the app's analytics, startup and
 * tracking interfaces. Each single is built once, on first request, then shared; the
 * AppStartupHelper factory builds a new object per request. Every get() resolves a dependency by
 * its expected type, so declaration order inside the block does not matter.
 */
package com.evdarex.diy.analytics.domain

import app.analytics.AnalyticsLogger
import app.analytics.AppConfigImpl
import app.analytics.CheckoutSession
import app.analytics.ConnectivityMonitorImpl
import app.analytics.DeviceInfoImpl
import app.analytics.InteractionTypeImpl
import app.analytics.LoginSnackbarContinuationImpl
import app.analytics.ScreenViewTracker
import app.startup.ConfigHolder
import app.startup.StartupConfig
import app.startup.StartupConfigFactory
import app.startup.StartupState
import app.startup.TextState
import app.tracking.AnalyticsConfigProvider
import app.tracking.AppConfig
import app.tracking.AppStartupHelper
import app.tracking.ConnectivityMonitor
import app.tracking.CrashReporter
import app.tracking.DeviceInfo
import app.tracking.InteractionType
import app.tracking.LoginNavigationJob
import app.tracking.LoginSnackbarContinuation
import app.tracking.ResolveLoginContinuation
import app.tracking.ResourceProvider
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.external.plugins.ExternalPlugin
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import org.koin.dsl.module

internal val domainModule = module {
    single<ResourceProvider> { LoginNavigationJob(get(), get()) }
    single<DeviceInfo> { DeviceInfoImpl(get()) }
    single<AppConfig> { AppConfigImpl(get()) }
    single<ConnectivityMonitor> { ConnectivityMonitorImpl(get()) }
    single<LoginSnackbarContinuation> { LoginSnackbarContinuationImpl(get()) }
    single<InteractionType> { InteractionTypeImpl(get()) }
    single<ScreenViewTracker> { ScreenViewTracker(get(), get()) }
    single<ResolveLoginContinuation> { CheckoutSession(get()) }
    single<AnalyticsLogger> { AnalyticsLogger(get()) }
    // As a single, one builder object goes to every caller, so settings one caller puts on it are
    // seen by all others.
    single<StartupSettings.StartupSettingsBuilder> { StartupSettings.StartupSettingsBuilder.aSettingsBuilder() }
    single<StartupConfigFactory> {
        // Resolves the StartupState singleton before the factory is built.
        get<StartupState>()
        StartupConfigFactory()
    }
    // Found by the factory above despite being declared later, since Koin looks bindings up when
    // an instance is created.
    single<StartupState>{StartupState()}
    single<StartupConfig>{StartupConfig(get(),get(),get(),get(),get())}
    // init() runs once, when ExternalPlugin is first requested, not when the module loads.
    single<ExternalPlugin>{GlassboxExternalPlugin.init()}
    single<TextState> { TextState() }
    single<xo.b> {
        // Taken from the default FirebaseApp's component registry, so Firebase must be initialised
        // before this binding is first resolved.
        val platform = com.google.firebase.FirebaseApp.getInstance().get(xo.b::class.java)
        if (platform != null) {
            platform
        } else {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }
    single<ConfigHolder> { ConfigHolder(get()) }
    single<AnalyticsConfigProvider> { AnalyticsConfigProvider() }
    single<CrashReporter> { CrashReporter() }
    factory<AppStartupHelper> { AppStartupHelper() }
}
