package pager

import kotlinx.coroutines.flow.StateFlow

/** A shown pager: its view, whose adapter is refilled from the pager's items (CoroutineTask case 20). */
class PagerState(val view: View) {
    class View(val pager: Pager)

    /** items are the pages to show; adapter holds the pages shown. */
    class Pager(val adapter: Adapter, val items: StateFlow<List<Any?>>)

    class Adapter {
        val items: MutableList<Any?> = mutableListOf()

        /** Observers of the shown pages. */
        val a = Observers()
    }

    class Observers {
        val listeners: MutableList<() -> Unit> = mutableListOf()

        /** Tells every observer that the pages changed. */
        fun b() = listeners.forEach { it() }
    }
}
