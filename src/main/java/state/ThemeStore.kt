package state

import kotlinx.coroutines.flow.MutableStateFlow

/** The error dialog the app shows over its screens (a DataState), null for none. */
class ThemeStore {
    val state = MutableStateFlow<NorvaTraStep?>(null)

    /** Takes the dialog down. */
    fun dismiss() {
        state.value = null
    }
}
