package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** A header whose measured height goes into [state], so the screen can follow it as it scrolls away. */
@Composable
fun CollapsibleHeader(state: MutableIntState, content: @Composable () -> Unit) {
    Box(Modifier.onSizeChanged { if (it.height > 0) state.intValue = it.height }) {
        content()
    }
}
