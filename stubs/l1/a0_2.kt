package l1

import androidx.compose.foundation.lazy.LazyListState

/** Bridge for an obfuscated name: compose foundation's LazyListState; j(index) asks to show the item at index on the next layout; a scrolls, c moves to an item. */
class a0_2(@JvmField val state: LazyListState) {
    fun j(index: Int) = state.requestScrollToItem(index)

    /** A scroll of the list by [block], which a scroll of higher [priority] may interrupt. */
    suspend fun a(priority: androidx.compose.foundation.MutatePriority, block: suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit) =
        state.scroll(priority, block)

    /** Moves the list to the item at [index]. */
    suspend fun c(index: Int) = state.scrollToItem(index)
}
