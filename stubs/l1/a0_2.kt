package l1

import androidx.compose.foundation.lazy.LazyListState

/** Bridge for an obfuscated name: compose foundation's LazyListState; j(index) asks to show the item at index on the next layout. */
class a0_2(@JvmField val state: LazyListState) {
    fun j(index: Int) = state.requestScrollToItem(index)
}
