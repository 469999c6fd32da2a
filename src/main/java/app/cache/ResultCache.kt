package app.cache

import app.session.CacheStorage
import java.util.UUID
import kotlin.time.Duration

/**
 * Fetch results kept in [storage] for [maxAge], by key and the change token they were fetched
 * under: a lookup under another token, or once maxAge has passed, misses.
 */
class ResultCache(private val storage: CacheStorage, private val maxAge: Duration) {
    fun get(key: String, token: UUID): Result<Any?>? {
        val entry = storage[key] ?: return null
        val fresh = System.currentTimeMillis() - entry.storedAt < maxAge.inWholeMilliseconds
        return if (entry.token == token && fresh) entry.result else null
    }

    fun store(key: String, token: UUID, result: Result<Any?>) {
        storage[key] = CacheStorage.Entry(token, result, System.currentTimeMillis())
    }
}
