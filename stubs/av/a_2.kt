// Stand-in for the Airship SDK (com.urbanairship, not served here) under its obfuscated name: the
// notification service's stored state; a_4 the editor of its shared preferences, where
// app/account/SwitchFunction.kt keeps a deep link no handler took ("DEEPLINK").
package av

import android.content.SharedPreferences

class a_2(preferences: SharedPreferences) {
    @JvmField
    val a_4: SharedPreferences.Editor = preferences.edit()
}
