package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app's settings kept in a preferences DataStore; state follows every change. */
class PreferencesStore(val dataStore: DataStore<Preferences>) {
    val state: Flow<Preferences> get() = dataStore.data
}
