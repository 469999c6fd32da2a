// Stand-in for the Airship SDK's derived state flow (renamed in app/holder2/ObjectHolder.kt): a state
// whose value is computed on read, and whose updates come from a flow of the same values.
package util

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.awaitCancellation

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class DerivedStateFlow(private val updates: Flow<Any?>, private val onValue: () -> Any?) : StateFlow<Any?> {
    override val value: Any? get() = onValue()

    override val replayCache: List<Any?> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        updates.distinctUntilChanged().collect(collector)
        awaitCancellation()
    }
}
