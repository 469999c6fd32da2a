package app.ui.titlebar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

/** An action of a title bar: an icon, its content description, and what a tap does. */
open class IconAction(val icon: Int, val contentDescription: Int, val onClick: () -> Unit)

/** A title bar side with no action. */
object NoAction : IconAction(0, 0, {})

/**
 * The title bar of a full-screen modal: [navigation] at the start, the title, [action] at the end,
 * in [contentColor] on [background]; [alpha] fades the title. [onClose] is what the close of the
 * modal runs (the caller's actions call it).
 */
@Composable
fun ModalTitleBar(
    title: Int,
    action: IconAction,
    background: Color,
    contentColor: Color,
    elevation: Dp,
    alpha: Float,
    onClose: () -> Unit,
    navigation: IconAction,
) {
    Surface(color = background, contentColor = contentColor, shadowElevation = elevation) {
        Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
            ActionButton(navigation)
            Text(stringResource(title), Modifier.weight(1f).padding(horizontal = 8.dp).alpha(1f - alpha), style = AppTypography.titleLarge)
            ActionButton(action)
            Spacer(Modifier.padding(end = 4.dp))
        }
    }
}

@Composable
private fun ActionButton(action: IconAction) {
    if (action === NoAction) return
    IconButton(onClick = action.onClick) {
        Icon(painterResource(action.icon), contentDescription = stringResource(action.contentDescription))
    }
}

