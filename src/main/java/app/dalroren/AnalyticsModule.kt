package app.dalroren

import app.events.EventRegistry

/** Where the colour tools report their analytics events (to the app's event log). */
class AnalyticsModule {
    fun logEvent(name: String, params: Map<String, Any?>) {
        EventRegistry.eventBus.log("analytics $name $params")
    }
}
