package topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top of a sign-in step's content, under the screen's title bar: it keeps the height in
 * [topBarState] (the one the bar reveals its title after), and a tap on it runs [onClick].
 */
@Composable
fun LoginTopBar(topBarState: State<*>, onClick: () -> Unit) {
    Spacer(Modifier.fillMaxWidth().height(((topBarState.value as? Int) ?: 0).dp).clickable(onClick = onClick))
}
