package navigation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * [ReturningUsersFetcher] reads the stored set of returning users from the
 * preferences data store.
 *
 * - [fetchReturningUserIds]: reads the stored set.
 * - [fetchReturningUsers]: returns the same entries as a list.
 */
class ReturningUsersFetcher(
    private val repository: DataStore<Preferences>,
) {

    /**
     * Returns the stored returning users as a list.
     */
    suspend fun fetchReturningUsers(): List<String> {
        // The list has no duplicates because it comes from a set, and its order follows that set's
        // iteration order.
        return fetchReturningUserIds().toList()
    }

    /**
     * Returns the stored set of returning users, or an empty set when none is stored.
     */
    suspend fun fetchReturningUserIds(): Set<String> {
        // first() takes one snapshot and stops collecting, so later writes are not seen. A missing
        // key and an IOException both yield an empty set.
        return repository.data
            .catch { error -> IoRetryContinuation(2)(this, error) }
            .map { preferences -> preferences[RETURNING_USERS_KEY] }
            .first()
            ?: emptySet()
    }

    /** Adds a user to the stored returning users. */
    suspend fun addReturningUser(userId: String) {
        repository.edit { it[RETURNING_USERS_KEY] = (it[RETURNING_USERS_KEY] ?: emptySet()) + userId }
    }

    /** Forgets every returning user. */
    suspend fun clear() {
        repository.edit { it.remove(RETURNING_USERS_KEY) }
    }

    companion object {
        internal val RETURNING_USERS_KEY = stringSetPreferencesKey("returning_users")
    }
}
