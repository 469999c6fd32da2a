/*
 * Fetches and activates Firebase Remote Config, copies its flag values into SharedPreferences,
 * then marks readiness. The loader is both the update listener and the completion listener.
 * Construction and load() start fetchAndActivate, each pushed update triggers activate, and every
 * completed task reaches onComplete. A successful task writes each FLAG_KEYS value and the
 * trigger_color_data_updates string, while a failed task only sets readiness to true.
 */
package app.featureflags

import android.content.SharedPreferences
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import timber.log.Timber

class RemoteConfigLoader(
    private val configSource: com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings,
    configClientSource: FirebaseRemoteConfig,
    private val prefsEditor: SharedPreferences.Editor,
    private val readiness: VisualizerStateHolder
) : ConfigUpdateListener, OnCompleteListener<Boolean>, app.tasks.TaskPublisher {

    /**
     * The update listener is attached on the first access to configClient, which happens in init,
     * and Lazy runs this block only once.
     */
    private val configLazy: Lazy<FirebaseRemoteConfig> = lazy {
        configClientSource.also { it.addOnConfigUpdateListener(this) }
    }

    val configClient: FirebaseRemoteConfig
        get() = configLazy.value

    init {
        configClient.fetchAndActivate().addOnCompleteListener(this)
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Timber.tag("Remote Config")
        Timber.e("Fetch Failed: " + error.code + ": " + error.message)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        configClient.activate().addOnCompleteListener(this)
    }

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            for (flagKey in FeatureFlags.FLAG_KEYS) {
                // Each key is written with its own apply(); for cart_promo only the isEnabled
                // field of the stored string is kept, and it is false unless it reads "true".
                prefsEditor.putBoolean(
                    flagKey,
                    if (flagKey == "cart_promo")
                        java.lang.Boolean.parseBoolean(c_2.h(configClient.getString(flagKey), "isEnabled"))
                    else
                        configClient.getBoolean(flagKey)
                ).apply()
                // feature_auth is the first key, so readiness turns true before the other keys are
                // written.
                if (flagKey == "feature_auth") {
                    // The compare-and-set loop makes the flow true even if another writer changes
                    // it between the read and the write.
                    do {
                        val readySnapshot: Boolean = readiness.stateFlow.value
                    } while (!readiness.stateFlow.compareAndSet(readySnapshot, true))
                }
            }
            prefsEditor.putString(
                "trigger_color_data_updates",
                configClient.getString("trigger_color_data_updates")
            ).apply()
        } else {
            // On failure readiness is still set, so every completed task leaves it true.
            do {
                val readySnapshot: Boolean = readiness.stateFlow.value
            } while (!readiness.stateFlow.compareAndSet(readySnapshot, true))
        }
    }

    /**
     * Applies the settings and fetches and activates the remote values; onComplete then writes the
     * flags to prefs and marks readiness.
     */
    fun load(): RemoteConfigLoader {
        configClient.setConfigSettingsAsync(configSource)
        configClient.fetchAndActivate().addOnCompleteListener(this)
        return this
    }
}
