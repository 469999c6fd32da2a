package app.ui.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RevealContent

/** A sign-up step's heading; its height is kept in [headerState], after which the title bar shows the title. */
@Composable
fun RegisterHeader(headerState: MutableIntState, content: @Composable () -> Unit) {
    RevealContent(headerState) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) { content() }
    }
}
