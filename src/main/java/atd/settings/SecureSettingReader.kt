/*
 * Reads a value by key from the device's secure settings table through the app's content resolver,
 * returning null when nothing is stored.
 */
package atd.settings

import android.app.Application
import android.provider.Settings

internal class SecureSettingReader(private val application: Application) : SettingReader {

    override fun getString(key: String): String? {
        val string: String? = application
            .contentResolver
            .let { Settings.Secure.getString(it, key) }

        return string
    }
}
