package app.search

import app.colordetail.ColorUiModel
import app.ui.util3.Idle
import app.ui.util3.ProgressIndicatorState

data class SearchState(
    val query: String,
    val searchResults: List<ColorUiModel>,
    val searchStatus: NorvaTraStep,
    val snackBarIsActive: Boolean,
    val progressIndicatorState: ProgressIndicatorState,
    /** The search field is open (the screen's top bar shows the field, not the prompt that opens it). */
    val showResults: Boolean = false,
) {
    /**
     * Computed in the constructor, so every copy recomputes it from the new progress state.
     */
    val isProgressIndicatorIdle: Boolean = progressIndicatorState == Idle
}
