// Stand-in for Adyen Checkout's component error (not served here): what went wrong in a component.
// The same name stands in AppHelpers.persistEvents for the Facebook SDK's persisted app events: the
// events waiting per source.
package app.core2

import app.support.util.EventBatch
import app.support.util.EventSource

class ServiceHelper(val errorMessage: String?, private val events: Map<EventSource, EventBatch> = emptyMap()) {
    fun keys(): Set<EventSource> = events.keys

    fun eventsFor(source: EventSource): EventBatch? = events[source]
}
