// Stand-in for the LaunchDarkly Android client's persistent store (not served here): string values
// by namespace and key, kept in memory; keyFor names the entry that holds a context's hash.
package storage

class MapHolder {
    private val values = HashMap<String, Map<String, String>>()

    fun readString(namespace: String, key: String): String? = values[namespace]?.get(key)

    companion object {
        @JvmStatic
        fun keyFor(holder: MapHolder, contextKey: String): String = "contextHash_$contextKey"
    }
}
