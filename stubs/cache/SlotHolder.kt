// Stand-in for two SDK holders under the one renamed name app/holder2/ObjectHolder.kt uses: the Airship
// in-app display holder (its sleeper, scope, lock state, display flow and interval in four slots) and
// Fresco's counting memory cache (its exclusive entries in the first slot), as that file reads them.
package cache

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CountingLruMap
import com.facebook.imagepipeline.cache.CountingMemoryCache
import kotlin.time.Duration

class SlotHolder {
    @JvmField var firstSlot: Any? = null
    @JvmField var secondSlot: Any? = null
    @JvmField var thirdSlot: Any? = null
    @JvmField var fourthSlot: Any? = null
    var interval: Duration = Duration.ZERO

    /** How many entries no client holds the cache keeps, and where that limit is read from. */
    @JvmField var maxExclusiveEntries: Int = Int.MAX_VALUE
    @JvmField var maxExclusiveEntriesSource: (() -> Int)? = null

    /** An orphaned entry that no client holds any more gives up its value. */
    @Suppress("UNCHECKED_CAST")
    fun referenceToClose(entry: CountingMemoryCache.Entry<*, *>): CloseableReference<Any?>? =
        if (entry.isOrphan && entry.clientCount == 0) entry.valueRef as CloseableReference<Any?> else null

    fun maybeUpdateParams() {
        maxExclusiveEntriesSource?.let { maxExclusiveEntries = it() }
    }

    /** Drops the oldest entries no client holds until no more than the limit are left. */
    fun maybeEvict() {
        @Suppress("UNCHECKED_CAST")
        val exclusive = firstSlot as? CountingLruMap<Any?, CountingMemoryCache.Entry<*, *>> ?: return
        val evicted = ArrayList<CountingMemoryCache.Entry<*, *>>()
        synchronized(this) {
            while (exclusive.count > maxExclusiveEntries) {
                val entry = exclusive.remove(exclusive.firstKey ?: break) ?: break
                entry.isOrphan = true
                evicted.add(entry)
            }
        }
        for (entry in evicted) CloseableReference.closeSafely(referenceToClose(entry))
    }
}
