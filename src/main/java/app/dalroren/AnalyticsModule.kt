package app.dalroren

import app.events.EventRegistry
import bridge.AnalyticsBridge
import tracking.EventTracker

/** Where the colour tools report their analytics events (to the app's event log). */
class AnalyticsModule : EventTracker, AnalyticsBridge {
    override fun logEvent(name: String, params: Map<String, Any?>) {
        EventRegistry.eventBus.log("analytics $name $params")
    }
}
