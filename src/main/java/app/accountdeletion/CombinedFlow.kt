package app.accountdeletion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.action.SavedColorEntityModel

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
    /**
     * One flow's values mapped by [kind]: 7 gives the identifiers of the saved colour rows a
     * favourites query reads (app/favorites/FavoritesLocalDataSource.java).
     */
    /** The two flows joined by a plain [operation] (app/holder2/ObjectHolder.kt's display lock and feed). */
    constructor(operation: (A, B) -> R, flow: Flow<A>, flow2: Flow<B>, priority: Int) :
        this(flow, flow2, { a, b -> operation(a, b) }, priority)

    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, flow: Flow<A>) : this(flow, flowOf(Unit) as Flow<B>, { rows, _ -> mapped(kind, rows) as R }, 1)

    override suspend fun collect(collector: FlowCollector<R>) =
        combine(flow, flow2) { a, b -> operation(a, b) }.collect(collector)

    private companion object {
        fun mapped(kind: Int, rows: Any?): Any? = when (kind) {
            7 -> (rows as List<*>).map { (it as SavedColorEntityModel).identifier }
            else -> throw IllegalArgumentException("CombinedFlow has no mapping of kind $kind")
        }
    }
}
