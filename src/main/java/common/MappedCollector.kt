package common

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value before handing it on; kind 27 turns stored preferences into a map by key name. */
class MappedCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            when (kind) {
                27 -> (value as Preferences).asMap().mapKeys { it.key.name }
                else -> value
            }
        )
    }
}
