/*
 * Scrolls a lazy list to the middle favorites row plus leading items; count 7 when compact gives 3
 * + 2 = 5; below two, index 0.
 */
package app.favorites.ui

import androidx.compose.foundation.lazy.LazyListState

class PrefetchJob(private val compact: Boolean, private val count: Int, private val state: LazyListState) {
    suspend fun run() {
        // Leading items before the favorite rows.
        val offset = (if (compact) 1 else 0) + 1
        val middleRow = count / 2
        if (middleRow == 0) state.scrollToItem(0) else state.scrollToItem(middleRow + offset)
    }
}
