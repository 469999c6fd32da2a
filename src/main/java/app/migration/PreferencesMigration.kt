package app.migration

import android.content.Context
import android.content.SharedPreferences

/**
 * A shared-preferences file whose entries moved into a data store: SuspendCaseLambda kind 5 removes
 * the moved [keySet] (every entry when null) from [sharedPrefs], and the file named [name] once it
 * is empty.
 */
class PreferencesMigration(
    val sharedPrefs: SharedPreferences,
    val keySet: MutableSet<String>?,
    val context: Context?,
    val name: String?,
)
