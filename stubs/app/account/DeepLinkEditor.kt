// Bridge for an obfuscated member name that app/account/SwitchFunction.kt reads without an import: a_4 is
// DeepLinkNavigator's preferences editor (prefsEditor).
package app.account

import android.content.SharedPreferences
import app.nav.deeplink.DeepLinkNavigator

val DeepLinkNavigator.a_4: SharedPreferences.Editor get() = prefsEditor
