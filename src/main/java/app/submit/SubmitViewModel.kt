package app.submit

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The shared state of a submit action; [SubmitInProgress] while the submission runs. */
class SubmitViewModel : ViewModel() {
    val state = MutableStateFlow<Any?>(null)
}

object SubmitInProgress
