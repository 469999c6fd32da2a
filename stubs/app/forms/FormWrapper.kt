// Stand-in for the collector app/colordetail/FlowCollectorAdapter.kt kind 21 constructs under this
// name: each value is handed on to the downstream collector unchanged.
package app.forms

import kotlinx.coroutines.flow.FlowCollector

class FormWrapper(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
