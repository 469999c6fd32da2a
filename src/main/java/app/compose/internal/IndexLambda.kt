/*
 * One Function1 whose branch is picked by mode, each branch using the fixed index. Mode 0 emits
 * index and index+1 to a FlingEmitter. Mode 1 returns a grid span minus index, and mode 3 tests
 * whether a view's id equals index. Any other mode reads IndexedItems at index. The argument's
 * type must match the mode or the cast throws.
 */
package app.compose.internal

import android.view.View
import app.compose.lazy.GridSpanIndex
import app.graph.GraphRegistry
import app.lazylayout.IndexedItems
import scroll.fling.FlingEmitter

class IndexLambda(
    private val index: Int,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds mode 0, and viewState is not stored.
     */
    constructor(viewState: ViewState, index: Int)
        : this(index, 0)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val emitter = p1 as FlingEmitter
                val node = GraphRegistry.currentSnapshot()
                val snapshot = node?.readObserver()
                GraphRegistry.restoreNonObservable(node, GraphRegistry.makeCurrentNonObservable(node), snapshot)
                var i = 0
                while (i < 2) {
                    emitter.emit(index + i)
                    i++
                }
                return Unit
            }
            1 -> {
                val gridSpanIndex = p1 as GridSpanIndex
                val span = gridSpanIndex.value
                // Example: span 7 with index 3 returns 4.
                return span - index
            }
            2 -> {
                val lazyState = p1 as IndexedItems
                val count = lazyState.valueAt(index)
                return count
            }
            3 -> {
                val view = p1 as View
                return view.id == index
            }
            else -> {
                val lazyState = p1 as IndexedItems
                val count = lazyState.valueAt(index)
                return count
            }
        }
    }
}
