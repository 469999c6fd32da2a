// Stand-in for the Airship SDK's properties config (com.urbanairship, not served here): the options read
// from airshipconfig.properties, their keys and their trimmed values (app/pipeline/Helpers.kt's
// loadAirshipConfig and buildAirshipConfig make it).
package app.config

import android.content.Context

class PropertiesConfig(val context: Context, val keys: List<String>, val values: Map<String, String>) {
    fun get(key: String): String? = values[key]
}
