package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.build.BuildTypeChecker
import app.config.ApiEndpointProvider
import app.config.ConfigListener
import app.config2.ErrorCatalog
import app.config.SessionState
import app.credentials.DefaultLocaleProvider
import app.experience.AuthProvider
import app.experience.ExperienceResolver
import app.featureflags.FeatureFlags
import app.featureflags.UrlResolver
import app.featureflags.VisualizerDependencies
import com.evdarex.diy.core.data.retrofit.AppOkHttpClientProvider
import com.evdarex.diy.core.data.retrofit.AppRetrofitProvider
import com.evdarex.diy.core.data.retrofit.OrdersCookieJar
import com.soltefen.mobile.StartupSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app-level module's definitions that the start needs (app.build.AppModuleFunction, built the
 * same way), while that module is not in the build yet: it needs classes of other parts
 * (app.experience.ExperienceStore and more). Goes when ColorConfigHolder.config is loaded.
 */
val bootstrapModule = module {
    factory { androidApplication().getSharedPreferences("app", Context.MODE_PRIVATE) }
    factory { get<SharedPreferences>().edit() }
    single(named("Background")) { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    single(named("Main")) { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    factory { Constraints.Builder() }
    single { WorkManager.getInstance(get<Context>()) }
    single { Configuration.Builder().setWorkerFactory(get()).build() }
    factory { BuildTypeChecker() }
    factory { ConfigListener() }
    factory<AuthProvider> { DefaultLocaleProvider(get()) }
    single { ExperienceResolver(get()) }
    single { VisualizerDependencies(get(), get()) }
    single { SessionState(get(), get(named("Background"))) }
    single<UrlResolver> { FeatureFlags(get(), get(), get(), get(), get(), get(), get(named("Background"))) }
    single { StartupSettings.StartupSettingsBuilder.aSettingsBuilder() }
    single { OrdersCookieJar() }
    single { ErrorCatalog(get()) }
    factory { ApiEndpointProvider(get()) }
    factory { AppOkHttpClientProvider(get<OrdersCookieJar>(), get(), get()) }
    factory { AppRetrofitProvider(get(), get()) }
    factory { get<AppRetrofitProvider>().get() }
    factory { get<AppOkHttpClientProvider>().get() }
}
