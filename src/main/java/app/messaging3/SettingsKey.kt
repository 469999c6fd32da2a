/*
 * Backs the messaging settings with a private shared-preferences file named by the key. Push
 * opt-in comes from Airship and the locale from the device default.
 */
package app.messaging3

import android.content.Context
import android.content.SharedPreferences
import com.urbanairship.Airship
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/** The settings store kept in the shared preferences file named by [key]; opt-in is Airship's push opt-in. */
class SettingsKey(private val key: String) : SettingsStore() {
    /**
     * Opened on first read, so Koin must already hold a Context before any getter here runs.
     */
    private val prefs: SharedPreferences by lazy {
        GlobalContext.get().get<Context>().getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    override fun isEnabled(): Boolean = prefs.getBoolean("enabled", true)

    override fun getTags(): Set<String> = prefs.getStringSet("tags", null) ?: emptySet()

    override fun getKey(): String = key

    override fun isOptedIn(): Boolean = Airship.push.userNotificationsEnabled

    override fun isFeatureEnabled(): Boolean = prefs.getBoolean("feature_enabled", true)

    /**
     * Thirty seconds when no delay is stored.
     */
    override fun getRetryDelay(): Long = prefs.getLong("retry_delay", 30_000L)

    override fun getLocale(): Locale = Locale.getDefault()

    /**
     * Returns every stored entry, read on the IO dispatcher.
     */
    override suspend fun fetchConfig(): Map<String, Any?> = withContext(Dispatchers.IO) { prefs.all }
}
