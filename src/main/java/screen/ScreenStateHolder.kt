package screen

import androidx.compose.runtime.MutableState

/** A screen that keeps the state its content shows (null before there is any). */
interface ScreenStateHolder {
    val contentState: MutableState<Any?>
}
