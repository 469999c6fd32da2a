package vouchers

import android.content.SharedPreferences

/**
 * The user's app-level settings kept in the app's preferences. enabled records that the user has
 * been through onboarding; once set, the app opens on home.
 */
class VoucherRepository(private val prefs: SharedPreferences) {
    @JvmField
    val enabled = PreferenceFlag(ONBOARDING_COMPLETED)

    fun hasCompletedOnboarding(): Boolean = enabled.get()

    /** One boolean preference, false until it is set. */
    inner class PreferenceFlag(private val key: String) {
        fun get(): Boolean = prefs.getBoolean(key, false)

        fun set(value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    /** The user's notification settings. */
    @JvmField
    val settings = NotificationSettings()

    /** Whether the user takes marketing messages (true until the user turns them off). */
    inner class NotificationSettings {
        fun isMarketingEnabled(): Boolean = prefs.getBoolean(MARKETING_ENABLED, true)

        fun setMarketingEnabled(enabled: Boolean) {
            prefs.edit().putBoolean(MARKETING_ENABLED, enabled).apply()
        }
    }

    companion object {
        const val MARKETING_ENABLED = "marketing_notifications_enabled"
        const val ONBOARDING_COMPLETED = "onboarding_completed"
    }
}
