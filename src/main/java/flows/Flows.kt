@file:JvmName("FlowsKt")

package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects the flow into the collector for as long as the scope lives. */
fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { flow.collect(collector) }

/**
 * The same with a suspend lambda's class (a Function2 of the value and a continuation, as the first
 * commit's Java lambdas are) run on each value.
 */
fun <T> collectIn(flowSource: Flow<T>, scope: CoroutineScope, action: Function2<*, *, *>): Job {
    @Suppress("UNCHECKED_CAST")
    val block = action as suspend (T) -> Any?
    return scope.launch { flowSource.collect { block(it) } }
}

/** The same, called on the flow. */
@JvmName("collectFlowIn")
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job = collectIn(this, scope, collector)

/** The same helpers under the name that Java callers, and Kotlin callers that qualify them, use. */
object Flows {
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        flows.collectIn(flow, scope, collector)

    /** The same with a suspend lambda's class run on each value. */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: Function2<*, *, *>): Job =
        flows.collectIn(flow, scope, action)

    /** Runs action on each value of the flow for as long as the scope lives. */
    @JvmStatic
    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }
}
