package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.popup.MenuBuilder

/**
 * Stand-in for the renamed Compose context-menu names (Compose keeps its own internal): a menu's
 * open state, the key and gesture that open it on a secondary-button press, the popup's position
 * at that press and the popup that shows the menu's items.
 */
class MenuState {
    /** The open menu's status; null while it is closed. */
    val status = mutableStateOf<OpenMenuStatus?>(null)

    fun open(position: Offset) {
        status.value = OpenMenuStatus(position)
    }
}

class OpenMenuStatus(val position: Offset)

object MenuGestureKey

/** Calls [onOpen] with the position of each secondary-button (right-click) press. */
suspend fun PointerInputScope.detectMenuGesture(onOpen: (Offset) -> Unit) {
    awaitEachGesture {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
            val change = event.changes.first()
            change.consume()
            onOpen(change.position)
        }
    }
}

/** Places the popup at [position] inside its anchor, kept within the window. */
class MenuPositionProvider(private val position: IntOffset) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val x = (anchorBounds.left + position.x).coerceAtMost(windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val y = (anchorBounds.top + position.y).coerceAtMost(windowSize.height - popupContentSize.height).coerceAtLeast(0)
        return IntOffset(x, y)
    }
}

@Composable
fun MenuPopup(positionProvider: PopupPositionProvider, onDismiss: () -> Unit, menuContent: MenuBuilder) {
    Popup(positionProvider, onDismiss, PopupProperties(focusable = true)) {
        Column(Modifier.background(Color.White)) { menuContent() }
    }
}
