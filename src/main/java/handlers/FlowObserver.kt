package handlers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Follows a flow and keeps its latest value. */
class FlowObserver(val source: Flow<Any?>) {
    val latest = MutableStateFlow<Any?>(null)
}
