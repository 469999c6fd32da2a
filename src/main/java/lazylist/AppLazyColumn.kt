/*
 * Passes its modifier, scroll state and item builder straight to LazyColumn, so callers keep the
 * list's scroll position by holding the state.
 */
package lazylist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's scrolling list. */
@Composable
fun AppLazyColumn(modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, state = state, content = content)
}
