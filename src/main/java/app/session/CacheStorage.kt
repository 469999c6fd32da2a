package app.session

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Where a repository's cached fetch results are kept, in memory: by key, each with its change token and when it was stored. */
class CacheStorage {
    class Entry(val token: UUID, val result: Result<Any?>, val storedAt: Long)

    private val entries = ConcurrentHashMap<String, Entry>()

    operator fun get(key: String): Entry? = entries[key]

    operator fun set(key: String, entry: Entry) {
        entries[key] = entry
    }
}
