// Stand-in for the Facebook SDK's persisted app-event store (internal to the SDK; renamed in the
// callers): events kept per source until they are sent. A source is the SDK's access-token/app pair, a
// batch the events one source logged in a session (stubs/appevents/EventsState.kt).
package app.support.util

typealias EventSource = com.facebook.appevents.AccessTokenAppIdPair

typealias EventBatch = appevents.EventsState

/** The events waiting to be sent, by source. */
class EventStore {
    private val bySource = LinkedHashMap<EventSource, MutableList<Any>>()

    fun addEvents(source: EventSource, events: List<Any>) {
        bySource.getOrPut(source) { ArrayList() }.addAll(events)
    }

    fun keys(): Set<EventSource> = bySource.keys

    fun eventsFor(source: EventSource): List<Any>? = bySource[source]
}
