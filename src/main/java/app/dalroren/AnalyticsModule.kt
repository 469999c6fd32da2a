package app.dalroren

import app.events.EventRegistry
import bridge.AnalyticsBridge

/** Where the colour recommendations' calculation reports its events (to the app's event log). */
class AnalyticsModule : AnalyticsBridge {
    fun logEvent(name: String, params: Map<String, Any?>) {
        EventRegistry.eventBus.log("analytics $name $params")
    }
}
