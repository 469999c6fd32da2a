/*
 * Answers feature-flag checks from SharedPreferences, into which remote flag values are copied.
 * Construction stores each rollout key from client.ldClient twice, once immediately and again in a
 * coroutine on scope, activates remote-config updates as they arrive and registers client as a
 * listener for all flags. The auth checks combine a stored flag, z3_2.s applied to a version
 * string and debugSettings.isLite().
 */
package app.featureflags

import android.content.SharedPreferences
import app.config.SessionState
import app.experience.ExperienceResolver
import app.ui3.DebugBuildChecker
import app.version.FeatureFlags as VersionFeatureFlags
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeatureFlags(
    private val remoteConfig: FirebaseRemoteConfig,
    internal val client: SessionState,
    @JvmField val platformInfo: VersionFeatureFlags,
    @JvmField val prefs: SharedPreferences,
    internal val prefsEditor: SharedPreferences.Editor,
    private val debugSettings: ExperienceResolver,
    private val scope: CoroutineScope
) : AppStateStore, FlagSource, CoroutineScopeProvider, FlagRegistry, UrlResolver, FlagObserver, DeepLinkHandler, VisualizerCallbacks, featureflags.FlagProvider {

    init {
        // Stores each rollout key right away; the coroutine below repeats this later on scope.
        for (flagKey in ROLLOUT_FLAG_KEYS) {
            storeFlagValue(flagKey)
        }
        // Every pushed update is activated at once, and errors are ignored.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) = Unit
        })
        scope.launch {
            for (flagKey in ROLLOUT_FLAG_KEYS) {
                storeFlagValue(flagKey)
            }
        }
        client.ldClient.registerAllFlagsListener(client)
    }

    /**
     * Persists one ldClient value with apply(); for cart_promo the isEnabled field goes through
     * c_2.h and parseBoolean, so anything other than "true" (case ignored) gives false, while
     * other keys use a boolean variation that defaults to false.
     */
    fun storeFlagValue(key: String) {
        val value: Boolean = if (key == "cart_promo") {
            // The promo flag is a JSON string variation carrying an "isEnabled" field
            val promoJson: String = client.ldClient.stringVariation(key, "")
            java.lang.Boolean.parseBoolean(c_2.h(promoJson, "isEnabled"))
        } else {
            client.ldClient.boolVariation(key, false)
        }
        prefsEditor.putBoolean(key, value).apply()
    }

    override fun isAuthFlowEnabled(): Boolean {
        // When feature_auth_default_version is not stored, debug builds use 1.25.0 and other
        // builds 2.0.0.
        val defaultVersion: String = if ((platformInfo as DebugBuildChecker).isDebugBuild()) "1.25.0" else "2.0.0"
        var authVersion: String? = prefs.getString("feature_auth_default_version", null as String?)
        if (authVersion == null) {
            authVersion = defaultVersion
        }
        // All three must hold: isFeatureAuthEnabled(), z3_2.s on the version, and not lite mode.
        return this.isFeatureAuthEnabled() && z3_2.s(authVersion) && !debugSettings.isLite()
    }

    override fun isFeatureAuthEnabled(): Boolean {
        val defaultVersion: String = if ((platformInfo as DebugBuildChecker).isDebugBuild()) "1.25.0" else "2.0.0"
        val versionSupported: Boolean = z3_2.s(defaultVersion)
        // The z3_2.s result is both the default for the stored feature_auth flag and a separate
        // requirement, so a false result disables auth whatever is stored.
        return prefs.getBoolean("feature_auth", versionSupported) && versionSupported && !debugSettings.isLite()
    }

    fun isEditProfileEnabled(): Boolean {
        // Only debug builds can enable profile editing; in other builds the stored flag is
        // ignored.
        return prefs.getBoolean("feature_edit_profile", false) && (platformInfo as DebugBuildChecker).isDebugBuild()
    }

    /** The preferences the flags are stored in, for screens that read a flag directly. */
    @JvmField
    val preferences: SharedPreferences = prefs

    companion object {
        /**
         * The keys RemoteConfigLoader copies from remote config into prefs; ROLLOUT_FLAG_KEYS are
         * the ones read from ldClient here.
         */
        @JvmField
        val FLAG_KEYS: List<String> = listOf(
            "feature_auth", "feature_auth_biometrics", "feature_google_login",
            "feature_apple_login", "feature_facebook_login", "cart_promo", "show_qa_error_toasts",
            "feature_edit_profile", "color_data_background_update"
        )
        @JvmField
        val ROLLOUT_FLAG_KEYS: List<String> = listOf("new-exterior-visualizer-ui")
    }

    /** Whether the remote flags have not been fetched yet (the QA dashboard's flag list shows them as loading). */
    fun isRemoteFetchLoading(): Boolean = remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET

    /** The cart promotion shows only with the cart_promo flag on (RemoteConfigLoader stores it with the others). */
    fun isCartPromoEnabled(): Boolean = prefs.getBoolean("cart_promo", false)
}
