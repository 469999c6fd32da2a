/*
 * Builds a per-contact data stream for subclasses that supply fetchData and merge. requestProvider
 * pairs the latest contact id with the current change token, and for each pair it runs case 0 of
 * SessionSuspendLambda. That case loads data through getCachedData, retries failures with backoff
 * and merges each result with events from updates. Emitting a new UUID into stateFlow restarts the
 * pipeline and passes the new token to the cache.
 */
package app.session

import app.cache.ResultCache
import app.events.EventSource
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

abstract class SessionRepository(
    val contactIds: Flow<String>,
    val updates: EventSource,
    storage: CacheStorage,
    val taskSleeper: TimedWaiter,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling the scope's other
     * children.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * Starts with a random token, so the first combine has a value for the token side without any
     * caller emitting one.
     */
    val stateFlow = MutableStateFlow(UUID.randomUUID())
    val cache = ResultCache(storage, CACHE_DURATION)

    @OptIn(ExperimentalCoroutinesApi::class)
    val requestProvider: Flow<Any?> by lazy {
        combine(contactIds, stateFlow) { contactId, changeToken -> contactId to changeToken }
            .transformLatest<Pair<String, UUID>, Any?>(SessionSuspendLambda(0, this))
    }

    companion object {
        /**
         * This is the first retry wait in case 0, which then doubles it up to BACKOFF_CAP: 8, 16,
         * 32, 64, 64 seconds and so on.
         */
        val REQUEST_TIMEOUT: Duration = 8.toDuration(DurationUnit.SECONDS)
        val BACKOFF_CAP: Duration = 64.toDuration(DurationUnit.SECONDS)
        val CACHE_DURATION: Duration = 10.toDuration(DurationUnit.MINUTES)
    }

    abstract fun merge(
        result: Any?,
        update: Any?,
    ): Any?

    abstract suspend fun fetchData(
        contactId: String,
    ): Result<Any?>

    suspend fun getCachedData(
        contactId: String,
        changeToken: UUID,
    ): IdentifiableResult {
        // A cache hit returns without calling fetchData.
        val cached = cache.get(contactId, changeToken)
        if (cached != null) {
            return IdentifiableResult(contactId, cached)
        }
        val fresh = fetchData(contactId)
        // Only successes are stored, so a failed fetch is attempted again on the next call.
        if (fresh.isSuccess) {
            cache.store(contactId, changeToken, fresh)
        }
        return IdentifiableResult(contactId, fresh)
    }
}
