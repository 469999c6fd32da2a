package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colordetail.CoroutineTask
import app.version.FeatureFlags
import app.version.VersionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The settings screen's state: the app's version (filled in by CoroutineTask case 21) and whether
 * the QA rows show (debug builds only).
 */
class SearchViewModel(@JvmField val repository: FeatureFlags) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(SettingsState(VersionInfo(), false))

    init {
        k50.c0.A(viewModelScope, null, null, CoroutineTask(this, null, 21), 3)
        refreshFlags()
    }

    /** Reads the debug-build flag again (at start, and when the QA dashboard closes). */
    fun refreshFlags() {
        uiState.update { it.copy(shouldShowQaDashboard = repository.isDebugBuild()) }
    }
}
