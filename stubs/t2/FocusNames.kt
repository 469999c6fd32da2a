package t2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** Bridge for an obfuscated name: Compose's FocusManager. */
typealias j_2 = FocusManager

/** Bridge for an obfuscated name: the focus owner behind a FocusManager (Compose keeps its class to itself). */
typealias l_2 = FocusManager

/** f(direction) is moveFocus, the direction by its number (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down). */
fun l_2.f(direction: Int): Boolean = moveFocus(
    when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        else -> FocusDirection.Down
    }
)
