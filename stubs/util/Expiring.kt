// Stand-in for the Airship SDK's expiring-list pieces (renamed in app/holder2/ObjectHolder.kt): an entry
// with the time it expires, the filter that finds expired ones, and the list's settings.
package util

/** A value kept until [expiresAt] (epoch milliseconds). */
class ExpiringEntry(@JvmField val value: Any?, @JvmField val expiresAt: Long)

/** True for an entry that expired before [now]; [flags] is unused. */
class ExpiredFilter(private val now: Long, @Suppress("UNUSED_PARAMETER") flags: Int) : (ExpiringEntry) -> Boolean {
    override fun invoke(entry: ExpiringEntry): Boolean = entry.expiresAt < now
}

/** The settings an expiring list is made with. */
class ExpiryConfig
