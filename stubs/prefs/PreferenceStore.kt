// Stand-in for the Airship SDK's preference data store (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt reads the in-app display interval from.
package prefs

import android.content.SharedPreferences

class PreferenceStore(private val preferences: SharedPreferences) {
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
}
