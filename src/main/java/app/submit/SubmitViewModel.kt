package app.submit

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The state a submit button shows while its request runs (app/ui/util/ViewUtilsKt.kt's LabeledText). */
object SubmitInProgress

/** The shared submit state that LabeledText reads: [SubmitInProgress] while a submit runs, null otherwise. */
class SubmitViewModel : ViewModel() {
    private val _state = MutableStateFlow<SubmitInProgress?>(null)
    val state: StateFlow<SubmitInProgress?> = _state.asStateFlow()
}
