// Bridge for a renamed library name: kotlinx.coroutines' no-op collector (internal to the library), which
// takes every value and does nothing with it.
package app.forms

import kotlinx.coroutines.flow.FlowCollector

class FormWrapper : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
