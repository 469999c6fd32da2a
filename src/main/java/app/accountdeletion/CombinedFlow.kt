package app.accountdeletion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of two flows, joined by [operation] each time either emits (once both have
 * emitted). [priority] is the number of flows joined, as the callers pass it.
 */
class CombinedFlow<A, B, R>(
    private val flow: Flow<A>,
    private val flow2: Flow<B>,
    private val operation: suspend (A, B) -> R,
    val priority: Int,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) =
        combine(flow, flow2) { a, b -> operation(a, b) }.collect(collector)
}
