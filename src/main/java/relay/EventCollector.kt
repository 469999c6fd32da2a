package relay

import events.EventRelay
import kotlinx.coroutines.flow.FlowCollector

/** Hands each event name it collects to the relay; a null event is skipped. */
class EventCollector(private val relay: EventRelay) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) relay.forward(value.toString())
    }
}
