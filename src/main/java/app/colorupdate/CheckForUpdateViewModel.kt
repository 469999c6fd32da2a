package app.colorupdate

import androidx.lifecycle.ViewModel
import appstate.UpdateRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the last check for a newer build of the app has finished. */
data class UpdateCheckState(val isUpdateChecked: Boolean = false)

/** Checks the store for a newer build of the app; the result lands in the repository's updateInfo. */
class CheckForUpdateViewModel(private val updateRepository: UpdateRepository) : ViewModel() {
    val updateState = MutableStateFlow(UpdateCheckState())
    val isLoading = MutableStateFlow(false)

    suspend fun checkForUpdate() {
        updateRepository.refresh()
    }
}
