package home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import storage.PreferencesStore

/** Home's view of the app settings, by key name, as they change. */
class HomeViewModel(val settingsRepository: PreferencesStore) : ViewModel() {
    val settings = MutableStateFlow<Map<String, Any?>>(emptyMap())
}
