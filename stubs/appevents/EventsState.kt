// Stand-in for the Facebook SDK's per-source session events (SessionEventsState, internal to the SDK)
// under the renamed name app/core2/ServiceHelper.kt queues events in: the events logged for one access
// token and app, with the attribution ids and anonymous device id they are sent with.
package appevents

import com.facebook.appevents.AppEvent
import com.facebook.internal.AttributionIdentifiers

class EventsState(@JvmField val identifiers: AttributionIdentifiers, @JvmField val anonymousAppDeviceGUID: String) {
    private val events = ArrayList<AppEvent>()

    /** The events logged and not yet sent, oldest first. */
    val accumulatedEvents: List<AppEvent>
        @Synchronized get() = ArrayList(events)

    /** The same events, as the app-event store persists them. */
    fun events(): List<AppEvent> = accumulatedEvents

    @Synchronized
    fun addEvent(event: AppEvent) {
        events.add(event)
    }
}
