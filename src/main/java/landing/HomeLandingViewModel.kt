package landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colors.data.ColorSummary
import colorservice.ColorService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The home screen's colours, read from the colour catalogue in the app's locale. */
class HomeLandingViewModel(private val colorService: ColorService) : ViewModel() {
    val state = MutableStateFlow(HomeLandingState())

    /** Loads the colours unless they are loaded or loading. */
    fun load() {
        if (state.value.items.isEmpty() && !state.value.loading) refresh()
    }

    fun refresh() {
        state.update { it.copy(loading = true) }
        viewModelScope.launch {
            // A locale the tables hold no names in gives none the first time; that read fetches and keeps them.
            val summaries = (colorService.fetchMissingSummaries().getOrNull() as? List<*>).orEmpty()
                .ifEmpty { colorService.fetchMissingSummaries().getOrNull() as? List<*> }
            state.value = HomeLandingState(summaries.orEmpty().filterIsInstance<ColorSummary>(), loading = false)
        }
    }
}
