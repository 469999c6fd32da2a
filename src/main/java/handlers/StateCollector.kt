package handlers

import app.favorites.ui.SavedColorsViewModel
import appstate.AppState
import appstate.AppViewModel
import home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Hands each collected value to its target; kind picks the target's type: 7 the app's start state
 * (the value is a change of it), 11 a FlowObserver, 12 home's settings, 13 the saved colours'
 * sign-in prompt (the value is the session).
 */
class StateCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> (target as AppViewModel).state.update(value as (AppState) -> AppState)
            11 -> (target as FlowObserver).latest.value = value
            12 -> (target as HomeViewModel).settings.value = value as Map<String, Any?>
            13 -> (target as SavedColorsViewModel).updatePromptState()
        }
    }
}
