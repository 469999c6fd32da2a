/*
 * Builds one object per index for a Koin definition: invoking an AppDefinitions instance with a
 * Scope and ParametersHolder runs the branch chosen by index and returns the result as Any. Most
 * branches resolve their inputs from that same scope, so AppOkHttpClientProvider, StateListener
 * and FirebaseRemoteConfigSettings must be resolvable there when the matching branch runs. The
 * parameters holder is never read here.
 */
package app.build

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.LocaleList
import app.airship.AirshipNotificationService
import app.airship.ListenerHolder
import app.airship.PlaceholderMarker as ListenerOptions
import app.airship.ListenerWrapper
import app.airship.NoOpStateListener as NoOpNotificationService
import app.airship.StateListener
import app.callbacks.IndexedCallback
import app.config.JobDeduplicator
import app.config2.ErrorCatalog
import app.experience.ExperienceStore
import app.featureflags.RemoteConfigLoader
import app.featureflags.VisualizerStateHolder
import app.version.FeatureFlags as FeatureFlagManager
import com.evdarex.diy.core.data.retrofit.OrdersCookieJar as HttpCookieStore
import vouchers.VoucherRepository as NotificationSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evdarex.diy.core.data.retrofit.AppOkHttpClientProvider
import com.evdarex.diy.core.data.retrofit.OrdersCookieJar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AppDefinitions(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The index is fixed at construction, so one instance always yields the same kind of object;
     * 11 and above, and negative values, fall to the else branch.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when(index) {
            0 -> ExperienceStore(
                p1.get<CoroutineScope>(named("Main")),
                p1.get<SharedPreferences>(),
                IndexedCallback(11),
            )
            1 -> OrdersCookieJar()
            2 -> JobDeduplicator(
                scope = p1.get<CoroutineScope>(named("Background")),
            )
            3 -> AppOkHttpClientProvider(
                cookieJar = p1.get<HttpCookieStore>(),
                buildPropertyAccessor = p1.get<FeatureFlagManager>(),
                configProvider = p1.get<ErrorCatalog>(),
            )
            4 -> NetworkAvailability(p1.get<Context>())
            5 -> {
                // Reads the country of the first locale in the device's preferred list: fr-CA
                // gives "CA" and gets AirshipNotificationService, en-GB gives "GB" and gets
                // NoOpNotificationService.
                val country = LocaleList.getDefault().get(0).country
                // Only US and Canadian devices get the real notification service
                if (listOf(Locale.US.country, Locale.CANADA.country).contains(country)) {
                    AirshipNotificationService(
                        p1.get<SharedPreferences.Editor>(),
                        p1.get<NotificationSettings>(),
                        p1.get<Application>(),
                    )
                } else {
                    NoOpNotificationService()
                }
            }
            6 -> {
                val firebaseApp = FirebaseApp.getInstance()
                FirebaseApp.initializeApp(firebaseApp.applicationContext)
                firebaseApp
            }
            // Returns what the provider's get() yields rather than the provider itself, so a
            // resolvable AppOkHttpClientProvider is required.
            7 -> p1.get<AppOkHttpClientProvider>().get()
            8 -> ListenerHolder(p1.get<StateListener>())
            9 -> ListenerWrapper(
                p1.get<StateListener>(),
                p1.get<ListenerOptions>(),
            )
            // Default settings; the else branch resolves a FirebaseRemoteConfigSettings from the
            // scope and returns the result of load(), not the loader.
            10 -> FirebaseRemoteConfigSettings.Builder().build()
            else -> RemoteConfigLoader(
                p1.get<FirebaseRemoteConfigSettings>(),
                FirebaseRemoteConfig.getInstance(),
                p1.get<SharedPreferences.Editor>(),
                p1.get<VisualizerStateHolder>(),
            ).load()
        }
}
