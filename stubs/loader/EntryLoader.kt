// Stand-in for Airship's remote data store (Airship is not served): the stored entry for a key,
// whose content is its JSON (SuspendTask case 18).
package loader

interface EntryLoader {
    suspend fun fetchJson(key: String): Entry?

    class Entry(val content: Any?)
}
