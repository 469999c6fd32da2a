package app.colorupdate

import androidx.lifecycle.ViewModel

import detail.DetailData
import detail.DetailDataSource

import java.util.Collections

import kotlinx.coroutines.flow.MutableStateFlow

class InitialStateViewModel(dataSource: DetailDataSource) : ViewModel() {
    /**
     * details() is called once at construction, and every reader shares this one flow.
     */
    val flow = dataSource.details()

    init {
        val testDetail = DetailData("", "", "", "", Collections.emptyList())
        val _uiState = MutableStateFlow(State("", testDetail))
    }
}
