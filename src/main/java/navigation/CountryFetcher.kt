/*
 * Stores one country string under a single preferences key and reads it back. A read takes the
 * first snapshot of the data store. An IOException is replaced with empty preferences through
 * IoRetryContinuation, and an unset key yields an empty string.
 */
package navigation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.experience.AuthProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * [CountryFetcher] reads the stored country from the preferences data store.
 */
class CountryFetcher(
    private val repository: DataStore<Preferences>,
    authProvider: AuthProvider,
) {

    /**
     * first() suspends until one snapshot arrives and then stops collecting. Errors other than
     * IOException propagate to the caller.
     */
    suspend fun fetchCountry(): String {
        return repository.data
            .catch { error -> IoRetryContinuation(0)(this, error) }
            .map { preferences -> preferences[COUNTRY_KEY] }
            .first()
            ?: ""
    }

    /** Stores the country the app's content was last shown for. */
    suspend fun saveCountry(country: String) {
        // edit writes the change transactionally, replacing any country stored before.
        repository.edit { preferences -> preferences[COUNTRY_KEY] = country }
    }

    companion object {
        internal val COUNTRY_KEY = stringPreferencesKey("get_country")
    }
}
