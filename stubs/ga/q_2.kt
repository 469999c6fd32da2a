package ga

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import n50.i_2

/**
 * Bridge for an obfuscated name: kotlinx.coroutines' combine over an array of flows. Each time any
 * flow emits, the transform gets the latest value of every flow, in the array's order, and its
 * result is emitted. The transform is a suspend lambda of one argument per flow (a y40.e_2 for
 * three flows); arity counts those arguments and the continuation.
 */
open class q_2(private val arity: Int, private val flows: Array<i_2<*>>, private val transform: Any) : i_2<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList()) { values -> apply(values) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun apply(values: Array<Any?>): Any? = suspendCoroutineUninterceptedOrReturn { cont: Continuation<Any?> ->
        when (transform) {
            is y40.e_2 -> transform.f(values[0], values[1], values[2], cont)
            is Function6<*, *, *, *, *, *, *> -> (transform as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>)
                .invoke(values[0], values[1], values[2], values[3], values[4], cont)
            else -> throw IllegalArgumentException("no transform of arity $arity for ${values.size} flows")
        }
    }
}
