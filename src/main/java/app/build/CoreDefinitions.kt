/*
 * Supplies core objects by index in the same way: each branch builds or resolves one object from
 * the Koin scope, covering preference editors, Retrofit, Firebase App Check provider factories,
 * preference DataStores, WorkManager setup and coroutine scopes. Branches 8 and 9 request a
 * DataStore under the "dataStoreFactory" qualifier, passing a name as a parameter; branch 10 is
 * the only one that reads the parameters holder. Branches 21 and 25 return unbuilt builders, and
 * branch 26 finishes a resolved Configuration.Builder.
 */
package app.build

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.appcheck.DebugProviderFactory
import app.appcheck.DebugStoreProviderFactory
import app.appcheck.IntegrityProviderFactory
import app.config.ApiEndpointProvider
import app.config.ConfigListener as ConfigRegistry
import app.credentials.CredentialRepository
import app.ui.util3.CurrencyFormatter as CredentialsManager
import app.credentials.DefaultLocaleProvider
import app.experience.AuthProvider
import app.experience.ExperienceResolver
import app.featureflags.ExteriorVisualizerFlag
import app.featureflags.DeepLinkHandler as FeatureFlagStore
import app.version.FeatureFlags as FeatureFlagManager
import navigation.NavControllerHolder
import navigation.ReturningUsersFetcher
import app.resources.MutableResourceHolder
import state.ThemeStore
import app.ui.anchor.AnchorConfig
import app.ui.selection.PreviewConfig
import app.credentials.DefaultLocaleProvider as SelectionController
import app.ui.selection.MultiStateHolder
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.evdarex.diy.core.data.retrofit.AppOkHttpClientProvider
import com.evdarex.diy.core.data.retrofit.AppRetrofitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class CoreDefinitions(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when(index) {
            // Calls edit() on every resolution, so whether callers share one editor depends on how
            // this definition is registered.
            0 -> p1.get<SharedPreferences>().edit()
            1 -> p1.androidContext().contentResolver
            2 -> AppRetrofitProvider(
                p1.get<ApiEndpointProvider>(),
                p1.get<AppOkHttpClientProvider>(),
            )
            3 -> {
                val firebaseApp = p1.get<FirebaseApp>()
                val context = firebaseApp.applicationContext
                val persistenceKey = p1.get<FirebaseApp>().persistenceKey
                val providerFactory = DebugStoreProviderFactory(0)
                // Both checks throw before the preferences file is opened if the context is null
                // or the persistence key is empty.
                Preconditions.checkNotNull(context)
                Preconditions.checkNotEmpty(persistenceKey)
                // Opens the per-app debug store so it exists before the factory is used
                context.getSharedPreferences("com.google.firebase.appcheck.debug.store." + persistenceKey, Context.MODE_PRIVATE)
                providerFactory
            }
            4 -> FirebaseAppCheck.getInstance()
            // Debug builds get DebugProviderFactory, all others IntegrityProviderFactory; both are
            // referenced without being constructed.
            5 -> if (p1.get<FeatureFlagManager>().isDebugBuild()) DebugProviderFactory else IntegrityProviderFactory
            6 -> MultiStateHolder()
            7 -> ThemeStore()
            8 -> NavControllerHolder(
                p1.get<DataStore<Preferences>>(named("dataStoreFactory")) { parametersOf("firstTimeUserTips") },
            )
            9 -> ReturningUsersFetcher(
                repository = p1.get(named("dataStoreFactory")) { parametersOf("returningUsers") },
            )
            10 -> {
                // For branch 9's request, parametersOf("returningUsers") gives
                // preferencesDataStoreFile("returningUsers"), a file separate from
                // "firstTimeUserTips"; the SupervisorJob keeps one failed child from cancelling
                // the store's scope.
                val name = p2.get<String>()
                PreferenceDataStoreFactory.create(
                    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    produceFile = { p1.get<Context>().preferencesDataStoreFile(name) },
                )
            }
            11 -> AnchorConfig(p1.get<Context>())
            12 -> PreviewConfig(
                p1.get<Context>(),
                p1.get<AnchorConfig>(),
            )
            13 -> p1.get<AppRetrofitProvider>().get()
            14 -> ConfigRegistry()
            // Both arguments use inferred types; CredentialManager.create receives the scope's
            // Context.
            15 -> CredentialRepository(p1.get(), CredentialManager.create(p1.get()))
            16 -> SelectionController(p1.get<ConfigRegistry>())
            17 -> SelectionController(p1.get<ConfigRegistry>())
            18 -> CredentialsManager(p1.get<AuthProvider>())
            19 -> MutableResourceHolder()
            20 -> DefaultLocaleProvider(p1.get())
            21 -> Constraints.Builder()
            22 -> WorkManager.getInstance(p1.get<Context>())
            // Resolves from the root Koin container rather than from this scope.
            23 -> p1.getKoin().get<WorkerFactory>()
            24 -> ApiEndpointProvider(
                p1.get<FeatureFlagManager>(),
            )
            25 -> Configuration.Builder()
            26 -> {
                val builder = p1.get<Configuration.Builder>()
                val workerFactory = p1.get<WorkerFactory>()
                // Sets DEBUG logging for debug builds and INFO otherwise; setWorkerFactory makes
                // WorkManager create workers through the resolved factory.
                builder.setMinimumLoggingLevel(if (p1.get<FeatureFlagManager>().isDebugBuild()) Log.DEBUG else Log.INFO)
                    .setWorkerFactory(workerFactory)
                    .build()
            }
            // Each resolution creates a new scope with its own SupervisorJob; 27 runs on IO, 28 on
            // Main.
            27 -> CoroutineScope(Dispatchers.IO + SupervisorJob())
            28 -> CoroutineScope(Dispatchers.Main + SupervisorJob())
            else -> ExteriorVisualizerFlag(
                p1.get<FeatureFlagStore>(),
                p1.get<ExperienceResolver>(),
            )
        }
}
