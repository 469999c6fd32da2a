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

    companion object {
        const val ONBOARDING_COMPLETED = "onboarding_completed"
    }
}
