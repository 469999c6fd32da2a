// Bridge for kotlinx.coroutines' no-op collector (an internal object there, constructed under this
// name by app/colordetail/FlowCollectorAdapter.kt kind 21): the flow runs for its own work and
// each value is dropped.
package app.forms

import kotlinx.coroutines.flow.FlowCollector

class FormWrapper : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
