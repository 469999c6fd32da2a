/*
 * Keeps recommendation lists in a ConcurrentHashMap by photo key; nothing removes entries, and a
 * second put replaces the earlier list.
 */
package stores

import calculator.RecommendedColor
import java.util.concurrent.ConcurrentHashMap

/** Keeps recommendations in memory for the app's lifetime. */
class CacheStoreImpl : CacheStore {
    private val entries = ConcurrentHashMap<Int, List<RecommendedColor>>()

    /**
     * Null for a key never put.
     */
    override fun get(photoKey: Int): List<RecommendedColor>? = entries[photoKey]

    override fun put(photoKey: Int, recommendations: List<RecommendedColor>) {
        entries[photoKey] = recommendations
    }
}
