/*
 * Dispatches on caseId to one of five suspend bodies, each casting receiver and both arguments to
 * the types its case expects; a mismatched pairing throws ClassCastException. Case 0 is the loop
 * that SessionRepository.requestProvider runs for each contact id and token. It fetches until a
 * success, waiting between tries, and merges every result with the repository's update events. The
 * other cases forward a value to a keyed store's update, emit fresh SessionData, or call a one- or
 * five-argument suspend lambda and emit its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // case 2 builds Firebase's SessionData, which it keeps to itself

package app.session

import app.callbacks.CallbackLambda
import app.storage.KeyedStore
import app.values.StoredValue
import com.google.firebase.sessions.SessionData
import iq.u0
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Several two-argument suspend lambdas sharing one class; caseId picks the body.
class SessionSuspendLambda(
    val caseId: Int,
    val receiver: Any?,
) : suspend (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?) {
        // Any caseId other than 0 to 3 goes to caseFour.
        when (caseId) {
            0 -> caseZero(first as FlowCollector<Any?>, second)
            1 -> caseOne(first as String, second as StoredValue)
            2 -> caseTwo(first as FlowCollector<SessionData>, second as Throwable)
            3 -> caseThree(first as FlowCollector<Any?>, second)
            else -> caseFour(first as FlowCollector<Any?>, second as Array<*>)
        }
    }

    private suspend fun caseZero(flowCollector: FlowCollector<Any?>, any: Any?) {
        val repository = receiver as SessionRepository
        val pair = any as Pair<*, *>
        val contactId = pair.first as String
        val changeToken = pair.second as UUID
        var attempt = 0
        var backoff = SessionRepository.REQUEST_TIMEOUT
        val fetches = flow {
            while (true) {
                val result = repository.getCachedData(contactId, changeToken)
                // Every result is emitted before the retry decision, failures included, so merge
                // also receives failed Results.
                emit(result)
                if (result.data.isSuccess) break
                attempt++
                repository.taskSleeper.awaitDeadline(backoff)
                backoff = minOf(backoff * 2, SessionRepository.BACKOFF_CAP)
            }
        }
        // combine emits nothing until both the fetch flow and updates have produced a value; after
        // that, a new value from either side calls merge again with the latest of both.
        flowCollector.emitAll(
            combine(fetches, repository.updates) { result, update -> repository.merge(result, update) }
        )
    }

    private suspend fun caseOne(key: String, value: StoredValue) {
        val store = receiver as KeyedStore
        store.update(key, CallbackLambda(18, value))
    }

    private suspend fun caseTwo(flowCollector: FlowCollector<SessionData>, result: Throwable) {
        val sessionGenerator = receiver as u0
        val dataCollectionState = SessionData(sessionGenerator.b.a(null), null)
        // The message and the session id are read but not used.
        result.message
        dataCollectionState.sessionDetails.sessionId
        // The throwable is not passed on; the collector receives new SessionData in its place.
        flowCollector.emit(dataCollectionState)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseThree(flowCollector: FlowCollector<Any?>, any: Any?) {
        val lambda = receiver as suspend (Any?) -> Any?
        val result = lambda.invoke(any)
        // The lambda's return value is emitted as it is, null included.
        flowCollector.emit(result)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseFour(
        flowCollector: FlowCollector<Any?>,
        params: Array<*>,
    ) {
        val lambda = receiver as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
        val result = lambda.invoke(params[0], params[1], params[2], params[3], params[4])
        flowCollector.emit(result)
    }
}
