package app.colorupdate

import androidx.lifecycle.ViewModel

import app.sync.model.StateStore
import app.sync.model.SyncedSaveColorQAData

import java.util.Collections

import kotlinx.coroutines.flow.MutableStateFlow

class InitialStateViewModel(dataSource: StateStore) : ViewModel() {
    /**
     * The store's flow is read once at construction, and every reader shares it.
     */
    val flow = dataSource.flow

    init {
        val testDetail = SyncedSaveColorQAData("", "", "", "", Collections.emptyList())
        val _uiState = MutableStateFlow(InitialState("", testDetail))
    }
}
