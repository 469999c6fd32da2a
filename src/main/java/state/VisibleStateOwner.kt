package state

import androidx.compose.runtime.MutableState

/** A screen that shares which of its parts is visible. */
interface VisibleStateOwner {
    val visibleState: MutableState<Any?>
}
