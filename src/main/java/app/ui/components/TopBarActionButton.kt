package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R

/** A top bar's action as the bars take it: one of the ButtonStyles or a TextClickAction. */
typealias TopBarAction = Widgets

/**
 * Draws a top bar's action as ActionBarSlot's first kind does: Filled and Plain as the done and
 * cancel links, Bordered as a coloured button, Outlined as nothing, a TextClickAction as its icon.
 */
@Composable
fun TopBarActionButton(action: TopBarAction, color: Color = Color.Black, onClick: () -> Unit = {}) {
    when {
        action == ButtonStyles.Filled -> TextLink(R.string.done, onClick)
        action == ButtonStyles.Plain -> TextLink(R.string.cancel, onClick)
        action == ButtonStyles.Bordered -> ColorButton(color, onClick)
        action is TextClickAction -> TextAction(action.icon, stringResource(action.labelRes), color, action.onClick)
    }
}
