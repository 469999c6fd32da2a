// Stand-in for Firebase datatransport's event store parts (package-private in datatransport, renamed in
// app/holder2/ObjectHolder.kt): the store's limits, its database, and the store made from them.
package scheduling

import com.google.android.datatransport.runtime.time.Clock
import javax.inject.Provider

/** How much the store keeps: its size, a load's batch, the lock timeout and how long events live. */
class SchedulerConfig(
    @JvmField val maxStorageSizeInBytes: Long,
    @JvmField val loadBatchSize: Int,
    @JvmField val criticalSectionEnterTimeoutMs: Int,
    @JvmField val eventCleanUpAge: Long,
    @JvmField val maxBlobByteSizePerRow: Int,
) {
    companion object {
        @JvmField
        val DEFAULT = SchedulerConfig(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024)
    }
}

/** The database the events are kept in. */
class EventStore(@JvmField val databaseName: String)

/** The event store: its clocks, limits, database and the name of the package whose events it keeps. */
class UploadScheduler(
    @JvmField val wallClock: Clock,
    @JvmField val uptimeClock: Clock,
    @JvmField val config: SchedulerConfig,
    @JvmField val database: EventStore,
    @JvmField val packageName: Provider<*>,
)
