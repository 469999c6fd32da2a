// Bridge for renamed library names: kotlinx.coroutines' scope, and async's result awaited with the
// caller's continuation.
package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import support.callSuspending

typealias Scope = kotlinx.coroutines.CoroutineScope
typealias DispatchScope = kotlinx.coroutines.CoroutineScope

class DeferredCall(private val deferred: Deferred<Any?>) {
    fun await(continuation: Continuation<*>): Any? = callSuspending(continuation) { deferred.await() }
}
