package app.collection.group

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A group tab's click (SearchResultItem remembers it): hands the tab's name on and scrolls the tab row to it. */
internal class SelectTabAction(
    private val scope: CoroutineScope,
    private val onSelected: (Any?) -> Unit,
    private val name: String,
    private val tabs: LazyListState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelected(name)
        scope.launch { tabs.animateScrollToItem(index) }
    }
}
