package common

import appstate.AppState
import appstate.UpdateRepository
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source flow with each value mapped; kind picks the mapping: 12, 13 and 14 turn the app's
 * state, the colour data's required version and the store's update info into changes of the app's
 * start state; 21 turns an app event into its name for the events log.
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(map(it)) }
    }

    private fun map(value: Any?): Any? =
        when (kind) {
            12 -> { state: AppState ->
                state.copy(isOutdated = state.requiredHexVersion.isNotEmpty() && state.localHexVersion != state.requiredHexVersion)
            }
            13 -> { state: AppState -> state.copy(requiredHexVersion = value as String) }
            14 -> { state: AppState -> state.copy(isUpdateAvailable = UpdateRepository.isAvailable(value as AppUpdateInfo?)) }
            21 -> value?.let { it as? String ?: it::class.java.simpleName }
            else -> value
        }
}
