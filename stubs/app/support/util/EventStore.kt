// Stand-in for the Facebook SDK's app-event store internals (the access-token/app pair, a session's
// events, the persisted store; renamed in the callers): events kept per source until they are sent.
package app.support.util

/** Whose events these are: an access token (or none) and the Facebook app id. */
data class EventSource(val accessToken: String?, val applicationId: String)

/** The events one source logged in a session. */
class EventBatch(private val events: List<Any>) {
    fun events(): List<Any> = events
}

/** The events waiting to be sent, by source. */
class EventStore {
    private val bySource = LinkedHashMap<EventSource, MutableList<Any>>()

    fun addEvents(source: EventSource, events: List<Any>) {
        bySource.getOrPut(source) { ArrayList() }.addAll(events)
    }

    fun keys(): Set<EventSource> = bySource.keys

    fun eventsFor(source: EventSource): List<Any>? = bySource[source]
}
