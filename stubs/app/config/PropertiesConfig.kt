// Stand-in for the Airship SDK's config options (com.urbanairship, not served here) as
// app/pipeline/Helpers.kt builds them from airshipconfig.properties: the keys and their values.
package app.config

import android.content.Context

class PropertiesConfig(val context: Context, val keys: List<String>, val values: Map<String, String>)
