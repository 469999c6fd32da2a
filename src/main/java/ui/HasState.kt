package ui

import androidx.compose.runtime.MutableState

/** A screen that keeps a piece of Compose state for the Fragment that hosts it. */
interface HasState {
    val state: MutableState<Any?>
}
