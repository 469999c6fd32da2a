/*
 * Two shared two-argument functions chosen by variant. Variant 0 returns an ItemSpan built from
 * ItemSpans.packed(1) for every item. Variant 1 turns a LazyGridLayoutState into a list of its
 * scroll index followed by its scroll offset.
 */
package app.compose.lazy

import kotlin.jvm.internal.Lambda
import saveable.SaverScope
import span.ItemSpans

class ListSizeFunctions(arity: Int, val variant: Int) : Lambda<Any>(arity), (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any =
        when (variant) {
        0 -> {
            p1 as ItemSpanScope
            (p2 as Number).toInt()
            ItemSpan(ItemSpans.packed(1))
        }
        else -> {
            p1 as SaverScope
            val state = p2 as LazyGridLayoutState
            listOf(state.scrollPosition.index.intValue, state.scrollPosition.scrollOffset.intValue)
        }
    }

    companion object {
        @JvmField
        val LONG_FACTORY = ListSizeFunctions(2, 0)

        @JvmField
        val INT_ARRAY_FACTORY = ListSizeFunctions(2, 1)
    }
}
