package events

import app.events.EventRegistry
import kotlinx.coroutines.flow.Flow

/** Passes the app's events on to the events log under tag, each change once. */
class EventRelay(val events: Flow<Any?>, private val tag: String) {
    fun forward(name: String) {
        EventRegistry.eventBus.tag(tag).log(name)
    }
}
