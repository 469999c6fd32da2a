package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

/**
 * Bridge for a renamed library name: DataStore's MutablePreferences(startFrozen), whose
 * constructor is internal; a frozen one is DataStore's empty preferences.
 */
fun StoredPreferences(startFrozen: Boolean): Preferences =
    if (startFrozen) emptyPreferences() else mutablePreferencesOf()
