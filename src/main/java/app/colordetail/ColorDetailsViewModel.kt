package app.colordetail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colordetail5.ProfileViewModelDeps
import app.colors.ColorDetailsPageModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Success

/** What the colour details button shows: where it stands, its colour and whether leaving waits for a choice. */
data class ColorDetailsUiState(
    val source: String = "",
    val colorId: String = "",
    val position: Int = 0,
    val details: ColorDetailsPageModel? = null,
    val isLeaving: Boolean = false,
)

/**
 * The colour details button over a photo being painted: it loads the colour it stands for; a press
 * asks whether to leave the photo (events true) or, while the button is hidden or disabled, shows a
 * message (events false).
 */
class ColorDetailsViewModel(private val details: ProfileViewModelDeps) : ViewModel() {
    val uiState = MutableStateFlow(ColorDetailsUiState())
    private val eventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val events: SharedFlow<Boolean> = eventFlow
    private var isResumed = false
    private var loadJob: Job? = null

    fun onResume() {
        isResumed = true
    }

    fun onPause() {
        isResumed = false
    }

    fun loadColor(colorId: String, position: Int) {
        val state = uiState.value
        if (state.colorId == colorId && state.position == position) return
        uiState.update { it.copy(colorId = colorId, position = position) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val outcome = details.loadColorDetails(colorId)
            if (outcome is Success) uiState.update { it.copy(details = outcome.value) }
        }
    }

    fun onButtonClick(isVisible: MutableState<Boolean>, isEnabled: Boolean) {
        if (!isResumed) return
        val leaving = isVisible.value && isEnabled
        uiState.update { it.copy(isLeaving = leaving) }
        eventFlow.tryEmit(leaving)
    }

    fun onKeepEditing() = uiState.update { it.copy(isLeaving = false) }

    fun onDiscard() = uiState.update { ColorDetailsUiState(source = it.source) }
}
