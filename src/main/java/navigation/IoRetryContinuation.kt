package navigation

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Replaces an I/O failure while reading preferences with empty preferences;
 * any other error is rethrown.
 */
class IoRetryContinuation(private val caseIndex: Int) {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        // Any IOException from reading is turned into one empty Preferences emission, so callers
        // see every key as absent; other errors propagate.
        if (error is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw error
        }
    }
}
