// Stand-in for a renamed Airship automation name (not served here): the events an in-app display
// reported (app/colordetail/ScreenLambda.kt case 3).
package app.events

import app.runtime.Event

class EventList {
    val events = ArrayList<Event>()

    fun handle(event: Event) {
        events += event
    }
}
