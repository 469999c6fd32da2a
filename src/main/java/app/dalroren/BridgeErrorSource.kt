package app.dalroren

import kotlinx.coroutines.flow.MutableStateFlow

/** The visualizer bridge's last error, until the visualizer clears it (SceneStateCollector). */
class BridgeErrorSource {
    val errors = MutableStateFlow<BridgeError?>(null)

    fun clearError() {
        errors.value = null
    }
}
