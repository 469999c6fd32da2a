package u8

import okio.BufferedSink

/**
 * Stand-in for a library's disk LRU cache (obfuscated name d_2): only the bookkeeping that its
 * clean-up task (CoroutineTask case 19) touches. Entries are keys with their sizes, oldest first;
 * every write or removal is one journal line, and each line that no longer describes a live entry
 * counts as a redundant operation.
 */
class d_2(private val maxSize: Long, journal: BufferedSink) {
    /** The lock that every operation holds. */
    @JvmField val B0 = Any()
    @JvmField var G0 = true // initialized
    @JvmField var H0 = false // closed
    @JvmField var I0 = false // the last trim failed
    @JvmField var J0 = false // the last journal rebuild failed
    @JvmField var D0 = 0 // redundant journal operations
    @JvmField var E0: BufferedSink = journal

    private val entries = LinkedHashMap<String, Long>(0, 0.75f, true)

    fun put(key: String, size: Long) = synchronized(B0) {
        if (entries.put(key, size) != null) D0++
        E0.writeUtf8("CLEAN $key $size\n")
    }

    /** Evicts the least recently used entries until the cache fits in maxSize. */
    fun Q() = synchronized(B0) {
        while (entries.values.sum() > maxSize) {
            val eldest = entries.keys.first()
            entries.remove(eldest)
            D0++
            E0.writeUtf8("REMOVE $eldest\n")
        }
    }

    /** Writes a new journal with one line per live entry, which drops every redundant line. */
    fun g0() = synchronized(B0) {
        for ((key, size) in entries) E0.writeUtf8("CLEAN $key $size\n")
        E0.flush()
        D0 = 0
    }
}
