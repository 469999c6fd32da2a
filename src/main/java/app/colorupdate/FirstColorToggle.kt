package app.colorupdate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The QA dashboard's first-colour toggle: stores the flipped saved-first-colour flag, then shows it. */
fun ColorUpdateViewModel2.toggleFirstColor() {
    viewModelScope.launch {
        val saved = !uiState.value.hasSavedFirstColor
        repository.setEnabled(saved)
        uiState.value = State(saved)
    }
}
