/*
 * Reads a value by key from the device's global settings table, yielding null when the key is
 * absent.
 */
package atd.settings

import android.app.Application
import android.provider.Settings

internal class GlobalSettingReader(private val application: Application) : SettingReader {

    override fun getString(key: String): String? =
        Settings.Global.getString(application.contentResolver, key)
}
