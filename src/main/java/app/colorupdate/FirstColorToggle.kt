package app.colorupdate

import androidx.lifecycle.viewModelScope
import app.session5.SessionController
import kotlinx.coroutines.launch

/** The QA dashboard's first-colour toggle: StateUpdateAction case 0 stores the flipped saved-first-colour flag, then shows it. */
fun ColorUpdateViewModel2.toggleFirstColor() {
    viewModelScope.launch(block = StateUpdateAction(this))
}

/** Whether the user has saved a first colour, under the name StateUpdateAction's toggle reads. */
val State.isEnabled: Boolean get() = hasSavedFirstColor

fun State.copy(isEnabled: Boolean) = State(isEnabled)

/** Stores the saved-first-colour flag (the User row's isEnabled). */
suspend fun SessionController.persistEnabled(enabled: Boolean) = setEnabled(enabled)

/** The flag is read from the row persistEnabled wrote (hasSavedFirstColor): no other copy holds it to be told. */
@Suppress("UNUSED_PARAMETER")
fun SessionController.publishEnabled(enabled: Boolean) = Unit
