// Bridge for the calling form of renamed library names: a suspending call made, as compiled code
// makes it, with the caller's continuation as its last argument.
package support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs [block] for [continuation]: its value, or COROUTINE_SUSPENDED and [continuation] resumed later. */
@Suppress("UNCHECKED_CAST")
fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
