package app.profile

import android.content.SharedPreferences

/** The user's signed-in record kept in the app's preferences; false until it is set. */
class PreferencesProfileRepository(private val prefs: SharedPreferences) : ProfileRepository {
    override suspend fun isSignedIn(): Boolean = prefs.getBoolean(SIGNED_IN, false)

    override suspend fun setSignedIn(signedIn: Boolean) {
        prefs.edit().putBoolean(SIGNED_IN, signedIn).apply()
    }

    companion object {
        const val SIGNED_IN = "signed_in"
    }
}
