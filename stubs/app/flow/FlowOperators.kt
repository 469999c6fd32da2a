package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** Bridge for an obfuscated name: kotlinx.coroutines' flow operators; stateIn is Flow.stateIn. */
object FlowOperators {
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): SharedState<T> =
        SharedState(flow.stateIn(scope, started, initialValue))
}
