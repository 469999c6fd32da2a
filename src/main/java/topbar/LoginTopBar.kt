package topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.ui.components.RevealContent

/**
 * A sign-in step's heading, [heading], over its content: its height goes to [topBarState] (the
 * height past which the screen's title bar shows the step's title).
 */
@Composable
fun LoginTopBar(topBarState: State<*>, heading: @Composable () -> Unit) {
    RevealContent(topBarState as MutableIntState) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ProvideTextStyle(AppTypography.displaySmall) { heading() }
        }
    }
}
