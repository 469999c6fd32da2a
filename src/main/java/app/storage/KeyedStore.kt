package app.storage

import app.values.StoredValue
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Values kept by key; an update replaces a key's value with what its transform makes of the current one, one update at a time. */
class KeyedStore {
    private val values = ConcurrentHashMap<String, StoredValue>()
    private val lock = Mutex()

    suspend fun update(key: String, transform: (StoredValue?) -> StoredValue) = lock.withLock {
        values[key] = transform(values[key])
    }
}
