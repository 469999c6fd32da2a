package app.di

import analytics.AnalyticsModule
import androidx.work.WorkerFactory
import app.analytics.ScreenViewReporter
import app.build.BuildTypeChecker
import app.colors.sync.CheckoutConfig
import app.colors.sync.ColorSyncScheduler
import app.featureflags.AppStateStore
import app.featureflags.FeatureFlags
import app.work2.KoinWorkerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import glassbox.GlassboxInitializer
import ia0.n0_2
import kochava.KochavaModule
import launchdarkly.LaunchDarklyModule
import logging.LogTree
import lytics.LyticsModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import reporting.ErrorReporter
import reporting.LogErrorReporter
import signin.CookieStore
import com.evdarex.diy.core.data.retrofit.OrdersCookieJar
import vouchers.VoucherRepository
import worker.ColorWorkerManager

/**
 * Definitions the app's code asks for that no other module provides: the objects the application
 * starts in onCreate and what they need.
 */
val startModule = module {
    single { AnalyticsModule(androidContext()) }
    single { KochavaModule(androidContext()) }
    single { LyticsModule(androidContext()) }
    single { GlassboxInitializer(get()) }
    single { LaunchDarklyModule(get()) }
    single { ColorWorkerManager(get()) }
    single { LogTree(get()) }
    factory { ColorSyncScheduler(get(), get(), get(), get(), get()) }
    factory { CheckoutConfig() }
    factory<app.version.FeatureFlags> { get<BuildTypeChecker>() }
    single { FirebaseRemoteConfig.getInstance() }
    single<WorkerFactory> { KoinWorkerFactory() }
    single { n0_2(get()) }
    single<ErrorReporter> { LogErrorReporter() }
    // The visualizer view model's event tracker.
    factory<app.json.JsonModelConverter> { get<ScreenViewReporter>() }
    // What the colour tool's view model takes and no module registers (it reads none of their members).
    factory { storage.StorageService() }
    factory { documents.DocumentRepository() }
    factory { media.MediaLibrary() }
    factory { emitters.EmitterProvider() }
    factory { config.RemoteConfig() }
    factory<analytics.AnalyticsTracker> { tracking.AnalyticsTrackerImpl(get()) }
    // The sign-in code reads the flags as the class itself (QaToastReporter): the app-level
    // module's AppStateStore, which the flag screens read too. Sign-out clears the cookie jar
    // that the HTTP client keeps.
    factory { get<AppStateStore>() as FeatureFlags }
    factory { CookieStore(get<OrdersCookieJar>()) }
    // The screens that report their views through these interfaces hand them on to the analytics
    // domain module's app.tracking.ResourceProvider.
    single { ScreenViewReporter(get()) }
    factory<resources.ResourceProvider> { get<ScreenViewReporter>() }
    factory<usecases.LogScreenViewUsecase> { get<ScreenViewReporter>() }
    // The user's settings, which app/inapp/ModelMapper (case 16, still out) registers.
    factory { VoucherRepository(get()) }
    // What the account manager's view models take and no module registers: their screen-view and
    // event reporting, the password store (the app module's CredentialRepository, registered under
    // its class alone) and the after-sign-in work.
    factory<analytics.ResourceProvider> { get<ScreenViewReporter>() }
    factory<analytics.AnalyticsProvider> { tracking.AnalyticsHolder(get()) }
    factory<app.credentials.ApiResultHandler> { get<app.credentials.CredentialRepository>() }
    factory { app.auth.LoginResultHandler(get(), get(), get(), get(), get()) }
    // The user's signed-in record that shared UI's session updater reads (no module registers it).
    single<app.profile.ProfileRepository> { app.profile.PreferencesProfileRepository(get()) }
}
