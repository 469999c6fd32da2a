package analytics

import tracking.AnalyticsEvent

/** Reports that something happened on a screen, by the event's name. */
fun interface ResourceProvider {
    fun track(event: AnalyticsEvent)
}
