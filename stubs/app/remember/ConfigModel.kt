// Stand-in for a renamed Airship automation name (not served here): an in-app display's
// environment (app/colordetail/ScreenLambda.kt case 3), with its event list and the messages
// posted to it.
package app.remember

import app.events.EventList
import app.runtime.Message

class ConfigModel(val events: EventList = EventList()) {
    val posted = ArrayList<Message>()

    fun post(message: Message) {
        posted += message
    }
}
