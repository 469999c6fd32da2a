package app.messaging3

import java.util.Locale

/**
 * A store of the in-app messaging settings that LazyAirshipSettings reads lazily: whether
 * messaging is on, the user's opt-in, the feature flag, the tags, the key, the fetch timeout and
 * retry delay, the locale, and the configuration it loads.
 */
abstract class SettingsStore {
    /** Milliseconds a fetch may take. */
    @JvmField
    var timeout: Long = 10_000L

    abstract fun isEnabled(): Boolean

    abstract fun getTags(): Set<String>

    abstract fun getKey(): String

    abstract fun isOptedIn(): Boolean

    abstract fun isFeatureEnabled(): Boolean

    abstract fun getRetryDelay(): Long

    abstract fun getLocale(): Locale

    abstract suspend fun fetchConfig(): Map<String, Any?>
}
